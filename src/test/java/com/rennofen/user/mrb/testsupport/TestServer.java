package com.rennofen.user.mrb.testsupport;

import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.api.MrbApiService;
import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.rennofen.user.mrb.utils.PasswordUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.stub.server.Store;
import com.rennofen.user.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import skin.support.SkinCompatManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: the backend stand-in, started once per JVM on a free port, with the app
 * pointed at it (system properties mrb.api.base, mrb.oss.endpoint and mrb.image.base). Call start() from a
 * @BeforeClass method, before the app makes its first request.
 */
public final class TestServer {

    private static StubServer server;

    /** Tasks on the app's background threads that have not ended yet. */
    private static final AtomicInteger busy = new AtomicInteger();

    /**
     * The app's background threads: the Rx io scheduler (where every request runs) and the
     * router's interceptor pool run here, counted, so that settle() knows when their answers have
     * all been handed to the main looper.
     */
    private static final ThreadPoolExecutor BACKGROUND = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10, TimeUnit.SECONDS,
            new SynchronousQueue<>(), task -> {
                Thread thread = new Thread(task, "app-background");
                thread.setDaemon(true);
                return thread;
            }) {
        @Override
        public void execute(Runnable task) {
            busy.incrementAndGet();
            super.execute(() -> {
                try {
                    task.run();
                } finally {
                    busy.decrementAndGet();
                }
            });
        }
    };
    private static final Scheduler IO = Schedulers.from(BACKGROUND);

    private TestServer() {
    }

    /** Starts the stand-in unless it runs already; returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(ApiHelper.BASE_URL_PROPERTY, server.baseUrl());
            System.setProperty(ApiHelper.OSS_ENDPOINT_PROPERTY, server.baseUrl().replaceAll("/$", ""));
            System.setProperty(ApiHelper.IMAGE_BASE_PROPERTY, server.baseUrl() + "images/");
        }
        return server.baseUrl();
    }

    /** The stand-in's store, for reading what the app sent (SMS codes) or setting state. */
    public static Store store() {
        start();
        return server.store();
    }

    /**
     * Starts a test afresh (call it in @Before): the stand-in back at its seed data, and the app
     * without what it keeps in its preferences (login, first-run flags), which SPUtils holds in a
     * static field, so they would pass from one test to the next.
     */
    public static void clearAppData() {
        try {
            // each test starts from the seed data, whatever the tests before it saved
            store().reseed();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SPUtils.getInstance().clear();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> IO);
        pointRouterAtThisApp();
        // the double-tap guards would drop the first click of a test after the last one of the test before
        Screen.openClicks();
    }

    /**
     * ARouter (and the skin manager) initialise once per process and keep that Application;
     * Robolectric makes a new one per test, so they are pointed at the current one (as a real
     * process would have it). The router's interceptors run on the counted background threads.
     */
    private static void pointRouterAtThisApp() {
        try {
            for (Class<?> owner : new Class<?>[]{Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                    LogisticsCenter.class}) {
                Field context = owner.getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            }
            Field skins = SkinCompatManager.class.getDeclaredField("mAppContext");
            skins.setAccessible(true);
            skins.set(SkinCompatManager.getInstance(), RuntimeEnvironment.getApplication());
            Field executor = LogisticsCenter.class.getDeclaredField("executor");
            executor.setAccessible(true);
            executor.set(null, BACKGROUND);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs an account in through the app's API and keeps the login as the login screen does; an
     * unknown mobile is registered first (with the SMS code the stand-in made). Returns the token.
     */
    public static String login(String mobile, String password) {
        MrbApiService api = ApiHelper.getService();
        String encrypted = PasswordUtils.encrypt(password);
        if (store().find(Store.MEMBERS, "mobile", mobile) == null) {
            accepted(api.getRegisterSmsCode(mobile).blockingFirst());
            ArrayMap<String, String> form = new ArrayMap<>();
            form.put("mobile", mobile);
            form.put("smsCode", store().smsCode(mobile));
            form.put("password", encrypted);
            form.put("verifyPwd", encrypted);
            accepted(api.register(form).blockingFirst());
        }
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("mobile", mobile);
        form.put("password", encrypted);
        BaseModel<LoginUserEntity> result = api.loginByPassword(form).blockingFirst();
        accepted(result);
        UserSessionUtils.saveLoginUser(result.getData());
        UserSessionUtils.saveToken(result.getData().getToken());
        return result.getData().getToken();
    }

    /** Logs the mobile in (registering it first) with the password 12345678; gives its member id. */
    public static String member(String mobile) {
        login(mobile, "12345678");
        return store().find(Store.MEMBERS, "mobile", mobile).get("id").getAsString();
    }

    /** Asserts that the stand-in accepted a request the test made through the app's API. */
    public static void accepted(BaseModel<?> model) {
        if (!"0".equals(model.getCode())) {
            throw new AssertionError("stand-in refused: " + model.getCode() + " " + model.getMsg());
        }
    }

    /** A JSON body from key/value pairs. */
    public static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Claims a coupon for the logged-in member through the app's API (the coupon centre's request). */
    public static void claim(String couponCode) {
        accepted(ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(body("couponCode", couponCode))).blockingFirst());
    }

    /**
     * The text of the latest toast. The screens' showToast (ToastUtils) puts the text in a view of
     * its own, where ShadowToast does not look.
     */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Runs the main looper until the app's background work (requests, router, downloads) has ended
     * and the main looper has handled what it handed over: the screen has its answers, as a person
     * sees it before the next tap.
     */
    public static void settle() {
        waitFor(() -> true);
    }

    private static boolean settled() {
        return busy.get() == 0 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Runs the main looper (where the app's request callbacks arrive) until the app has settled
     * (see settle()) with the condition holding, so that a screen half-way through its loading
     * does not count; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (settled() && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(settled() ? "condition not met within 10 s" : "the app still busy after 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
