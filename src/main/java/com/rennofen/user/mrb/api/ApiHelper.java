/*
 * Resolves the server, OSS and image addresses, each from a system property when set and from a
 * string resource otherwise. It lazily builds one HttpManager and one MrbApiService from the
 * server address. Request bodies are maps or objects turned into JSON with a shared Gson.
 * RequestManager is a stateless front whose many method names all end in three HttpManager calls:
 * with lifecycle, without lifecycle, and with repeat. TokenAuthHandler gives HttpManager a step
 * that adds the stored token and a step that opens the login page at most once per burst.
 */
package com.rennofen.user.mrb.api;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.rennofen.user.core.CoreBuildConfig;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.AuthHandler;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.http.HttpManager;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 接口入口: 创建 MrbApiService, 发送请求并把结果交给回调, 拼装请求体。
 * 服务器地址取字符串资源 api_base_url, 系统属性 mrb.api.base 有值时以它为准 (OSS 地址同理: oss_endpoint,
 * mrb.oss.endpoint; 上传图片的访问地址: image_base_url, mrb.image.base)。
 */
public class ApiHelper {

    /** 登录令牌放在这个 header 里。 */
    public static final String TOKEN_HEADER = "token";
    /** 覆盖服务器地址的系统属性。 */
    public static final String BASE_URL_PROPERTY = "mrb.api.base";
    /** 覆盖 OSS 地址 (字符串资源 oss_endpoint) 的系统属性。 */
    public static final String OSS_ENDPOINT_PROPERTY = "mrb.oss.endpoint";
    /** 覆盖图片访问地址 (字符串资源 image_base_url) 的系统属性。 */
    public static final String IMAGE_BASE_PROPERTY = "mrb.image.base";

    /**
     * Used by every JSON body except pagedRawBody, which sends none.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    private static final Gson GSON = new Gson();

    /**
     * volatile lets the double-checked locking in manager() and getService() hand other threads
     * fully built objects.
     */
    private static volatile HttpManager manager;
    private static volatile MrbApiService service;
    /**
     * Holds no state, so getClient, getRequestManager and getInstance all return this one object.
     */
    private static final RequestManager REQUEST_MANAGER = new RequestManager();

    /**
     * 服务器地址, 以 "/" 结尾。
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = MrbApplication.getInstance().getString(R.string.api_base_url);
        }
        // Example: a configured value without a trailing slash gets one appended, while one ending
        // in "/" is returned unchanged, so relative paths join without a doubled or missing slash.
        return url.endsWith("/") ? url : url + "/";
    }

    /** 图片上传 (OSS) 的地址。 */
    public static String getOssEndpoint() {
        String url = System.getProperty(OSS_ENDPOINT_PROPERTY);
        // Unlike getBaseUrl, the value is returned without adding a trailing slash.
        return TextUtils.isEmpty(url) ? MrbApplication.getInstance().getString(R.string.oss_endpoint) : url;
    }

    /** 上传的图片 (OSS 对象) 的访问地址, 以 "/" 结尾, 其后接对象名。 */
    public static String getImageBaseUrl() {
        String url = System.getProperty(IMAGE_BASE_PROPERTY);
        return TextUtils.isEmpty(url) ? MrbApplication.getInstance().getString(R.string.image_base_url) : url;
    }

    /** 首次调用时按服务器地址创建 (HttpManager 以第一次创建的为准)。 */
    private static HttpManager manager() {
        if (manager == null) {
            synchronized (ApiHelper.class) {
                if (manager == null) {
                    // The address and auth handler are fixed by this first call; changing the
                    // property afterwards does not reach the cached manager.
                    manager = HttpManager.getInstance(getBaseUrl(), new TokenAuthHandler(), CoreBuildConfig.DEBUG);
                }
            }
        }
        return manager;
    }

    /**
     * 首次调用时创建接口。
     */
    public static MrbApiService getService() {
        if (service == null) {
            synchronized (ApiHelper.class) {
                if (service == null) {
                    // Built on manager(), so the first getService call may also create the
                    // HttpManager.
                    service = manager().createService(MrbApiService.class);
                }
            }
        }
        return service;
    }

    public static MrbApiService getApiService() {
        return getService();
    }

    public static RequestManager getClient() {
        return REQUEST_MANAGER;
    }

    public static RequestManager getRequestManager() {
        return REQUEST_MANAGER;
    }

    public static RequestManager getInstance() {
        return REQUEST_MANAGER;
    }

    /** 任意对象 (Map、实体、列表) 转成 JSON 请求体。 */
    public static RequestBody toJsonBody(Object value) {
        return RequestBody.create(JSON, GSON.toJson(value));
    }

    public static RequestBody mapBody(Map<String, ?> map) {
        return toJsonBody(map);
    }

    /** 分页请求体 {"page":页码,"size":每页条数}, 页码从 1 开始。 */
    public static RequestBody pagedBody(int page, int size) {
        // Example: pagedBody(2, 20) sends {"page":2,"size":20}, with key order following the map's
        // iteration.
        return toJsonBody(pageMap(page, size));
    }

    /** 同 pagedBody, 但不带 Content-Type (由接口的 @Headers 决定)。 */
    public static RequestBody pagedRawBody(int page, int size) {
        // A null media type leaves the body without a Content-Type of its own.
        return RequestBody.create(null, GSON.toJson(pageMap(page, size)));
    }

    public static RequestBody pageBody(int page, int size) {
        return pagedBody(page, size);
    }

    /** 预约 (体验券) 分页: 页码、条数与要查的状态。 */
    public static RequestBody reservationBody(int page, int size, List<Integer> statusList) {
        // Example: reservationBody(1, 10, [0, 1]) sends page 1, size 10 and statusList [0,1] in
        // one JSON object.
        Map<String, Object> map = pageMap(page, size);
        map.put("statusList", statusList);
        return toJsonBody(map);
    }

    /** 只含项目 id 的请求体。 */
    public static RequestBody projectBody(int projectId) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        return toJsonBody(map);
    }

    /** 标明客户端的请求体 (查询版本等)。 */
    public static RequestBody endpointBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("endpoint", "android");
        return toJsonBody(map);
    }

    private static Map<String, Object> pageMap(int page, int size) {
        // A HashMap, so key order in the JSON is not fixed; page and size are passed through
        // unchecked.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        return map;
    }

    /**
     * 请求发送: 在 io 线程请求, 在主线程回调; 带 LifecycleProvider 的请求随页面生命周期取消。
     */
    public static class RequestManager {

        public <T> void request(Observable<? extends T> observable, LifecycleProvider provider, HttpCallback<T> callback) {
            // narrow only relabels the type; the same observable is subscribed.
            manager().requestWithLifecycle(narrow(observable), provider, callback);
        }

        public <T> void execute(Observable<? extends T> observable, LifecycleProvider provider, HttpCallback<T> callback) {
            // execute, subscribe, requestPage and executeWithCallback do nothing but forward to
            // request with the same arguments.
            request(observable, provider, callback);
        }

        public <T> void subscribe(Observable<? extends T> observable, LifecycleProvider provider, HttpCallback<T> callback) {
            request(observable, provider, callback);
        }

        public <T> void requestPage(Observable<? extends T> observable, LifecycleProvider provider, HttpCallback<T> callback) {
            request(observable, provider, callback);
        }

        public <T> void executeWithCallback(Observable<? extends T> observable, LifecycleProvider provider, HttpCallback<T> callback) {
            request(observable, provider, callback);
        }

        /** 不绑定生命周期的请求。 */
        public <T> void request(Observable<? extends T> observable, HttpCallback<T> callback) {
            // Goes to a separate HttpManager method that receives no LifecycleProvider; execute
            // and subscribe below forward here.
            manager().request(narrow(observable), callback);
        }

        public <T> void execute(Observable<? extends T> observable, HttpCallback<T> callback) {
            request(observable, callback);
        }

        public <T> void subscribe(Observable<? extends T> observable, HttpCallback<T> callback) {
            request(observable, callback);
        }

        /** 只读的 Observable<? extends T> 可当作 Observable<T> 使用。 */
        @SuppressWarnings("unchecked")
        private static <T> Observable<T> narrow(Observable<? extends T> observable) {
            return (Observable<T>) observable;
        }

        /** 按 func 的策略重复请求, 页面销毁时停止。 */
        public <T> void subscribeRepeat(Observable<BaseModel<T>> observable, Function<Observable<Object>, ObservableSource<?>> func,
                                        LifecycleProvider provider, HttpCallback<BaseModel<T>> callback) {
            // The observable is passed as is, since its type is already exact and needs no
            // narrowing.
            manager().requestWithRetry(observable, func, provider, callback);
        }
    }

    /**
     * 给请求加上登录令牌; 服务器回复登录失效时打开登录页。
     */
    static class TokenAuthHandler implements AuthHandler {

        /** 登录页打开后到它出现之前的时间, 其间同时失效的请求不再打开登录页。 */
        private static final long LOGIN_OPENING_MS = 1000;

        /**
         * Compared by identity with the current Application, so a timestamp recorded under another
         * Application instance never blocks opening.
         */
        private Application openedIn;
        private long openedAt;

        @Override
        public Request addHead(Request old) {
            // A null or empty token leaves the request untouched; otherwise header() replaces any
            // token header already on it.
            String token = UserSessionUtils.getToken();
            if (TextUtils.isEmpty(token)) {
                return old;
            }
            return old.newBuilder().header(TOKEN_HEADER, token).build();
        }

        @Override
        public void toLogin() {
            // Requests that fail together open one login: none while a login is shown or on its way.
            long now = SystemClock.uptimeMillis();
            // Example: a first expiry at uptime 5000 ms opens login, and another at 5400 ms falls
            // within 1000 ms and returns. One at 6200 ms opens login again only if LoginActivity
            // is not in the stack by then.
            if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)
                    || (openedIn == MrbApplication.getInstance() && now - openedAt < LOGIN_OPENING_MS)) {
                return;
            }
            openedIn = MrbApplication.getInstance();
            // uptimeMillis does not jump with wall-clock changes, so a clock change cannot cut the
            // window short.
            openedAt = now;
            // Navigates by route path, not by the LoginActivity class checked above.
            ARouter.getInstance().build("/login/login_activity").navigation();
        }
    }
}
