/*
 * A route interceptor with priority 1 that checks every navigation. When the target path is in the
 * fixed login route set and no session token exists, it opens the login page with the original
 * path and extras packed into an ActivityCarrier, then interrupts the original navigation;
 * otherwise it passes the postcard on unchanged. init must run before process, because process
 * launches the login page with the context that init stored.
 */
package com.rennofen.user.mrb.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.ActivityCarrier;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 路由登录拦截：需要登录的页面在未登录时改为打开登录页，原跳转作为 ActivityCarrier 放在
 * "INTERCEPTOR_INVOKER" 中，登录成功后由登录页重新发起（LoginContract.loginSuccessToPage）
 */
@Interceptor(priority = 1, name = "登录拦截")
public class AppInterceptor implements IInterceptor {

    /**
     * The route opened in place of a protected page.
     */
    public static final String LOGIN_PATH = "/login/login_activity";

    /**
     * Member pages: the screens that callers elsewhere only open after a token check (cart, my
     * coupons, collections, follows, footprints, invitation, subscriptions, account security,
     * settle-in and the order lists).
     */
    static final Set<String> LOGIN_ROUTES = new HashSet<>(Arrays.asList(
            "/home/shopping_cart",
            "/beautysalon/coupon_my",
            "/mine/collection",
            "/mine/focus",
            "/mine/footprint",
            "/mine/invitation_code",
            "/mine/coupon_experience",
            "/mine/subscribe",
            "/mine/account_security",
            "/mine/individual_residence_new",
            "/mine/move_in_success_new",
            "/login/chooseSettledType",
            "/project/project_order_list",
            "/project/list",
            "/project/refund_list"));

    /**
     * Set once by init and reused for every login redirect.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Null-safe, exact string match: "/mine/focus" needs login, but "/mine/focus/" with a trailing
     * slash does not.
     */
    public static boolean needLogin(String path) {
        return path != null && LOGIN_ROUTES.contains(path);
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Both conditions must hold: an unlisted path passes even without a token, and a listed
        // path passes when a token exists.
        if (needLogin(postcard.getPath()) && !UserSessionUtils.hasToken()) {
            // greenChannel makes the login navigation skip interceptors, so it is not checked
            // again by this one.
            ARouter.getInstance().build(LOGIN_PATH)
                    .withParcelable(ActivityCarrier.INTERCEPTOR_INVOKER,
                            new ActivityCarrier(postcard.getPath(), postcard.getExtras()))
                    .greenChannel()
                    .navigation(mContext);
            // Interrupting stops the original navigation, so only the login page opens.
            callback.onInterrupt(new IllegalStateException("login required: " + postcard.getPath()));
            return;
        }
        // Reached for every unprotected path and for every protected path when a token exists.
        callback.onContinue(postcard);
    }
}
