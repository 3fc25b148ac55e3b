/*
 * Process-wide entry point that owns one RetrofitClient, builds service interfaces from it and
 * runs request Observables. Each request method subscribes on the IO scheduler and delivers on the
 * Android main thread. It also wraps the HttpCallback in a CallbackObserver that shares the
 * client's AuthHandler. The variants differ only in lifecycle binding and repetition.
 */
package com.rennofen.user.core.http;

import com.rennofen.user.core.base.BaseModel;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HttpManager {

    /**
     * Created once by double-checked locking; the arguments of the first getInstance call fix the
     * base URL, timeout, auth handler and debug flag, and the arguments of later calls are
     * ignored.
     */
    private static HttpManager instance;

    public static HttpManager getInstance(String baseUrl){
        // Uses DEFAULT_TIMEOUT (20 seconds), no AuthHandler and body logging off.
        return getInstance(baseUrl, RetrofitClient.DEFAULT_TIMEOUT, null, false);
    }

    public static HttpManager getInstance(String baseUrl, AuthHandler authHandler, boolean debug){
        return getInstance(baseUrl, RetrofitClient.DEFAULT_TIMEOUT, authHandler, debug);
    }

    public static HttpManager getInstance(String baseUrl, int timeoutSeconds, AuthHandler authHandler, boolean debug){
        if ( instance == null ){
            synchronized (HttpManager.class){
                if ( instance == null ){
                    instance = new HttpManager(baseUrl, timeoutSeconds, authHandler, debug);
                }
            }
        }
        return instance;
    }

    private RetrofitClient client;

    private HttpManager(String baseUrl, int timeoutSeconds, AuthHandler authHandler, boolean debug) {
        client = new RetrofitClient(baseUrl, timeoutSeconds, authHandler, debug);
    }

    public RetrofitClient getClient() {
        return client;
    }

    /**
     * Replacing the client affects services and observers created afterwards; ones already created
     * keep the old client's settings.
     */
    public void setClient(RetrofitClient client) {
        this.client = client;
    }

    public <T> T createService(Class<T> service){
        // Retrofit.create returns a new proxy on each call; the Retrofit itself is built lazily on
        // first use.
        return client.getRetrofit().create(service);
    }

    public <T> CallbackObserver<T> createObserver(HttpCallback<T> callback){
        return new CallbackObserver<>(callback, client.getAuthHandler());
    }

    public <T> void request(Observable<T> observable, HttpCallback<T> callback){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callback));
    }

    /**
     * 执行生命周期自动取消请求
     */
    public <T> void requestWithLifecycle(Observable<T> observable, LifecycleProvider provider, HttpCallback<T> callback){
        // bindToLifecycle ends the stream at the provider's matching closing event, and here it is
        // applied after observeOn.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindToLifecycle()) //生命周期跟随Provider绑定
                .subscribe(createObserver(callback));
    }

    /**
     * Activity 执行到 DESTROY 时自动取消请求
     */
    public <T> void requestUntilDestroy(Observable<T> observable, LifecycleProvider<ActivityEvent> provider, HttpCallback<T> callback){
        // Here the lifecycle binding wraps the source before the schedulers are applied, unlike
        // requestWithLifecycle.
        observable.compose(provider.bindUntilEvent(ActivityEvent.DESTROY)) //给请求指定特定生命周期
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callback));
    }

    /**
     * Fragment 执行到 PAUSE 时自动取消请求
     */
    public <T> void requestUntilPause(Observable<T> observable, LifecycleProvider<FragmentEvent> provider,  HttpCallback<T> callback){
        observable.compose(provider.bindUntilEvent(FragmentEvent.PAUSE)) //给请求指定特定生命周期
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callback));
    }

    /**
     * 按 func 配置的策略重复请求, Activity 执行到 DESTROY 时取消
     */
    public <T> void requestWithRetry(Observable<BaseModel<T>> sourceObservable,
                               Function<Observable<Object>, ObservableSource<?>> func,
                               LifecycleProvider provider,  HttpCallback<BaseModel<T>> callback){
        // repeatWhen resubscribes to the source after each completion whenever the Observable
        // returned by func emits. Errors end the stream and are not retried, and each repeated
        // BaseModel reaches the callback.
        sourceObservable.subscribeOn(Schedulers.io())
                .repeatWhen(func)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY)) //给请求指定特定生命周期
                .subscribe(createObserver(callback));
    }

    //按 func 配置的策略重复请求, Fragment 执行到 DESTROY_VIEW 时取消
    public <T> void requestWithRetryUntilDestroyView(Observable<T> sourceObservable,
                                                         Function<Observable<Object>, ObservableSource<?>> func,
                                                         LifecycleProvider<FragmentEvent> provider, HttpCallback<T> callback){
        // The lifecycle binding sits before repeatWhen here, so it is part of what gets
        // resubscribed, whereas requestWithRetry binds after observeOn.
        sourceObservable
                .compose(provider.bindUntilEvent(FragmentEvent.DESTROY_VIEW)) //给请求指定特定生命周期
                .subscribeOn(Schedulers.io())
                .repeatWhen(func)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callback));
    }


}
