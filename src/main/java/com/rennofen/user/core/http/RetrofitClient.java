/*
 * Holds HTTP settings and lazily builds one OkHttpClient and one Retrofit from them on first use;
 * the constructors only store values. getRetrofit calls getOkHttpClient, which creates the
 * logging, header and default interceptors once each. The Gson converter registers null-handling
 * adapters for numbers and strings.
 */
package com.rennofen.user.core.http;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * In seconds; used for the connect, read and write timeouts alike, and by HttpManager's
     * shorter getInstance overloads.
     */
    public static final int DEFAULT_TIMEOUT = 20;

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    private String baseUrl;
    private AuthHandler authHandler;


    private HttpLoggingInterceptor loggingInterceptor;
    private HeaderInterceptor headerInterceptor;
    private DefaultInterceptor defaultInterceptor;

    /**
     * When false, the logging interceptor keeps its default level, which logs nothing; when true,
     * it logs full bodies.
     */
    private boolean logBody = false;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of response cache, in the HttpCache folder under PathUtils.getInternalAppCachePath().
     */
    private int cacheSize = 10 * 1024 * 1024;
    private int timeoutSeconds = DEFAULT_TIMEOUT;

    public RetrofitClient(String baseUrl, int timeoutSeconds, AuthHandler authHandler, boolean logBody) {

        this.baseUrl = baseUrl;
        this.timeoutSeconds = timeoutSeconds;
        this.authHandler = authHandler;
        this.logBody = logBody;

    }

    public RetrofitClient(String baseUrl) {
        this(baseUrl, DEFAULT_TIMEOUT, null, false);
    }


    public Gson createGson(){
        // Adapters are registered for both boxed and primitive types, because Gson looks up int
        // and Integer separately.
        return new com.google.gson.GsonBuilder()
                .registerTypeAdapter((Type) Integer.class, new com.rennofen.user.core.http.adapter.IntegerAdapter())  //null 的 Int类型处理适配器
                .registerTypeAdapter((Type) int.class, new com.rennofen.user.core.http.adapter.IntegerAdapter())     //null 的 int 类型处理适配器
                .registerTypeAdapter((Type) Double.class, new com.rennofen.user.core.http.adapter.DoubleAdapter())   //null 的 Double类型处理适配器
                .registerTypeAdapter((Type) double.class, new com.rennofen.user.core.http.adapter.DoubleAdapter())   //null 的 double类型处理适配器
                .registerTypeAdapter((Type) Long.class, new com.rennofen.user.core.http.adapter.LongAdapter())   //null 的 Long类型处理适配器
                .registerTypeAdapter((Type) long.class, new com.rennofen.user.core.http.adapter.LongAdapter())   //null 的 long类型处理适配器
                .registerTypeAdapter((Type) String.class,new com.rennofen.user.core.http.adapter.StringAdapter())//null 的 String类型处理适配器

                .create();
    }

    public Retrofit getRetrofit() {
        // Built once; the first call also builds the OkHttpClient.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            File cacheDir = new File(PathUtils.getInternalAppCachePath(), "HttpCache");
            Cache cache = new Cache(cacheDir, cacheSize);
            // OkHttp runs application interceptors in the order added, so the logging interceptor
            // sees each request before HeaderInterceptor changes it, and DefaultInterceptor runs
            // last of the three.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(createLoggingInterceptor())
                    .addInterceptor(createHeaderInterceptor())
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .addInterceptor(createDefaultInterceptor())
                    .cache(cache)
                    .build();
        }
        return okHttpClient;
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
            if (logBody) loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    private HeaderInterceptor createHeaderInterceptor() {
        if (headerInterceptor == null) {
            headerInterceptor = new HeaderInterceptor();
            // The handler is copied into the interceptor once, when it is first built.
            headerInterceptor.setAuthHandler(authHandler);
        }
        return headerInterceptor;
    }

    private DefaultInterceptor createDefaultInterceptor(){
        if ( defaultInterceptor == null ){
            defaultInterceptor = new DefaultInterceptor();
        }
        return defaultInterceptor;
    }

    /**
     * Also handed to every CallbackObserver that HttpManager creates, for the login redirect.
     */
    public AuthHandler getAuthHandler() {
        return authHandler;
    }
}
