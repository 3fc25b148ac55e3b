// Stand-in for XUpdate's IUpdateChecker (com.xuexiang.xupdate.proxy.IUpdateChecker).
package com.xuexiang.xupdate.proxy;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Unlike XUpdate's IUpdateChecker, this one has no onBeforeCheck or onAfterCheck.
 */
public interface IUpdateChecker {

    void checkVersion(boolean isGet, @NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateProxy updateProxy);

    void processCheckResult(@NonNull String result, @NonNull IUpdateProxy updateProxy);
}
