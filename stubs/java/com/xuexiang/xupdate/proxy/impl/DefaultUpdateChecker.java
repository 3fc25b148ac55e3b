// Stand-in for XUpdate's DefaultUpdateChecker (com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker):
// asks the IUpdateHttpService for the version reply and passes it on for parsing.
package com.xuexiang.xupdate.proxy.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.Map;

/**
 * Unlike XUpdate's DefaultUpdateChecker, this one never reports CHECK_UPDATING. A second check of
 * a url while one is still running, or while an apk downloads, is sent to the service again
 * instead of being refused, and no step runs before or after the check.
 */
public class DefaultUpdateChecker implements IUpdateChecker {

    @Override
    public void checkVersion(boolean isGet, @NonNull String url, @NonNull Map<String, Object> params, @NonNull final IUpdateProxy updateProxy) {
        IUpdateHttpService service = updateProxy.getIUpdateHttpService();
        if (service == null) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, "no IUpdateHttpService set");
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    _XUpdate.onUpdateError(UpdateError.CHECK_JSON_EMPTY);
                } else {
                    processCheckResult(result, updateProxy);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, throwable == null ? null : throwable.getMessage());
            }
        };
        if (isGet) {
            service.asyncGet(url, params, callback);
        } else {
            service.asyncPost(url, params, callback);
        }
    }

    @Override
    public void processCheckResult(@NonNull String result, @NonNull IUpdateProxy updateProxy) {
        try {
            UpdateEntity updateEntity = updateProxy.parseJson(result);
            if (updateEntity == null) {
                _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, "json:" + result);
            } else if (!updateEntity.isHasUpdate()) {
                _XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION);
            } else if (UpdateUtils.isIgnoreVersion(updateProxy.getContext(), updateEntity.getVersionName())) {
                _XUpdate.onUpdateError(UpdateError.CHECK_IGNORED_VERSION);
            } else if (TextUtils.isEmpty(updateEntity.getApkCacheDir())) {
                _XUpdate.onUpdateError(UpdateError.CHECK_APK_CACHE_DIR_EMPTY);
            } else {
                updateProxy.findNewVersion(updateEntity, updateProxy);
            }
        } catch (Exception e) {
            _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, e.getMessage());
        }
    }
}
