package com.rennofen.user.mrb.testsupport;

import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.blankj.utilcode.util.SPUtils;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.api.MrbApiService;
import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.rennofen.user.mrb.utils.PasswordUtils;
import com.rennofen.user.mrb.utils.UtilcodeExtras;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.stub.server.Store;
import com.rennofen.user.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: the backend stand-in, started once per JVM on a free port, with the app
 * pointed at it (system properties mrb.api.base and mrb.oss.endpoint). Call start() from a
 * @BeforeClass method, before the app makes its first request.
 */
public final class TestServer {

    private static StubServer server;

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
        pointRouterAtThisApp();
        // ButterKnife turns clicks off after one until its posted runnable runs: a test that ends
        // right after a click must not leave the next test's clicks off
        // and the app's double-tap guard remembers the last tap across tests
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            for (String name : new String[]{"lastClickTime", "lastClickId"}) {
                Field last = UtilcodeExtras.class.getDeclaredField(name);
                last.setAccessible(true);
                last.set(null, name.endsWith("Time") ? (Object) 0L : (Object) 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter initialises once per process and keeps that Application; Robolectric makes a new one
     * per test, so the router is pointed at the current one (as a real process would have it).
     */
    private static void pointRouterAtThisApp() {
        try {
            for (Class<?> owner : new Class<?>[]{Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                    LogisticsCenter.class}) {
                Field context = owner.getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            }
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
            succeeded(api.getRegisterSmsCode(mobile).blockingFirst());
            ArrayMap<String, String> form = new ArrayMap<>();
            form.put("mobile", mobile);
            form.put("smsCode", store().smsCode(mobile));
            form.put("password", encrypted);
            form.put("verifyPwd", encrypted);
            succeeded(api.register(form).blockingFirst());
        }
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("mobile", mobile);
        form.put("password", encrypted);
        BaseModel<LoginUserEntity> result = api.loginByPassword(form).blockingFirst();
        succeeded(result);
        UserSessionUtils.saveLoginUser(result.getData());
        UserSessionUtils.saveToken(result.getData().getToken());
        return result.getData().getToken();
    }

    private static void succeeded(BaseModel<?> model) {
        if (!"0".equals(model.getCode())) {
            throw new AssertionError("stand-in refused: " + model.getCode() + " " + model.getMsg());
        }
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
     * Runs the main looper (where the app's request callbacks arrive) until the condition holds;
     * fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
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
