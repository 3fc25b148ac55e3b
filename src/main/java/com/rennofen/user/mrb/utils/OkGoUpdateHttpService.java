/*
 * Adapts the OkGo HTTP client to XUpdate's IUpdateHttpService. Version checks go out as plain GET
 * requests whose body string is handed back to the update framework. Package downloads stream to a
 * file while start, progress, result and error events are forwarded to XUpdate's DownloadCallback.
 * Each implemented method fires an asynchronous request and returns at once.
 */
package com.rennofen.user.mrb.utils;

import android.support.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;

public class OkGoUpdateHttpService implements IUpdateHttpService {
    @Override
    public void asyncGet(@NonNull String s, @NonNull Map<String, Object> map, @NonNull final Callback callBack) {
        // The params map is not attached; only the URL is requested.
        OkGo.<String>get(s)
                .execute(new com.lzy.okgo.callback.StringCallback() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        callBack.onSuccess(response.body());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Forwards the exception held by the OkGo response after the base callback
                        // has run.
                        callBack.onError(response.getException());
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String s, @NonNull Map<String, Object> map, @NonNull Callback callback) {

    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        OkGo.<File>get(url)
                .execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        callback.onStart();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1 and totalSize is the byte count OkGo reports;
                        // both are passed on unchanged.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        super.onError(response);
                        callback.onError(response.getException());
                    }
                });
    }

    @Override
    public void cancelDownload(@NonNull String url) {

    }
}
