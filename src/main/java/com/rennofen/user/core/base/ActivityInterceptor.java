/*
 * Opens a screen by class, unless login is needed and no token is stored. In that case it opens
 * the login route named by ruleType instead, with the blocked launch packed into an
 * ActivityCarrier. An empty ruleType skips that detour and opens the target directly.
 */
package com.rennofen.user.core.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

/**
 * 界面拦截跳转：需要登录而未登录时先打开 ruleType 指定的登录路由，并把原跳转交给登录页，
 * 登录成功后由 ActivityCarrier 重新发起；否则直接打开目标页面
 */
public class ActivityInterceptor {

    /**
     * SharedPreferences key under which the session token is kept.
     */
    private static final String SP_TOKEN = "SP_TOKEN";

    private ActivityInterceptor() {
    }

    public static void interceptor(Activity context, String ruleType, Bundle bundle, Class activityClass, boolean needLogin) {
        if (context == null || activityClass == null) {
            return;
        }
        // All three must hold: login is needed, a login route is named, and the stored token is
        // empty or absent. A null context or class has already returned above without opening
        // anything.
        if (needLogin && !TextUtils.isEmpty(ruleType) && TextUtils.isEmpty(SPUtils.getInstance().getString(SP_TOKEN))) {
            // The login route itself skips the ARouter interceptors.
            ARouter.getInstance().build(ruleType)
                    .withParcelable(ActivityCarrier.INTERCEPTOR_INVOKER, new ActivityCarrier(activityClass, bundle))
                    .greenChannel()
                    .navigation(context);
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
