/*
 * Static wrappers over ARouter: each builds a Postcard for a path, optionally adds a Bundle or an
 * interceptor_path string extra, and navigates. The Object returned is whatever ARouter's
 * navigation returns.
 */
package com.rennofen.user.mrb.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 页面跳转 工具类
 */

public class RouterUtils {
    /**
     * Blocks instantiation, including by reflection, so the class stays static-only.
     */
    private RouterUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 普通跳转
     */
    public static Object navigate(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * 无返回的普通跳转(传入上下文)
     */
    public static Object navigateForResultless(Context context, String path) {
        return ARouter.getInstance().build(path).navigation(context);
    }

    /**
     * 有返回的普通跳转
     */
    public static void navigateForResult(Activity activity, String path, int requestCode) {
        // The requestCode variants route the result back to the activity's onActivityResult.
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    /**
     * 无返回的携带数据跳转
     */
    public static Object navigateWithBundle(Context context, String path, Bundle bundle) {
        return ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    /**
     * 有返回的携带数据跳转
     */
    public static void navigateWithBundleForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    /**
     * 绿色通道跳转(跳过所有的拦截器)
     */
    public static Object navigateGreenChannel(String path) {
        return ARouter.getInstance().build(path).greenChannel().navigation();
    }

    /**
     * 自定义拦截器接口路径
     */
    public static Object navigateWithInterceptor(String path, String interceptorPath) {
        // greenChannel skips ARouter interceptors, so the interceptor path only travels as a
        // string extra under interceptor_path.
        return ARouter.getInstance().build(path).withString("interceptor_path", interceptorPath).greenChannel().navigation();
    }

    /**
     * 携带数据并且配置自定义拦截器接口路径
     */
    public static Object navigateWithInterceptorBundle(String path,
                                                       String interceptorPath, Bundle bundle) {
        // A null bundle is replaced; otherwise the caller's own Bundle gains the interceptor_path
        // key.
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putString("interceptor_path", interceptorPath);
        return ARouter.getInstance().build(path).with(bundle).greenChannel().navigation();
    }
}
