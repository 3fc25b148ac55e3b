/*
 * Checks the server for a newer app version through XUpdate and downloads it. checkNeedUpdate
 * waits one second and then calls update, which builds an XUpdate request with its own checker and
 * parser. The parser converts the server VersionEntity into an XUpdate UpdateEntity and also
 * records whether an update exists and whether it is forced. checkUpdateResume reads those flags
 * to run the check again. OKHttpUpdateHttpService supplies the network side: version queries go
 * through ApiHelper and APK downloads go through OkGo.
 */
package com.rennofen.user.mrb.contract.other;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.VersionEntity;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.utils.UpdateUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 版本更新
 */
public abstract class UpdateAppPresenter<V extends ActivityView> extends ViewTypePresenter<V> {

    /**
     * Written only by parseJson; the initial true means checkUpdateResume depends only on
     * isMustUpdate until the first parse.
     */
    public boolean isHasUpdate = true;
    public boolean isMustUpdate = false;

    /**
     * Checks again automatically only when the last parsed response reported a forced update, e.g.
     * after the user leaves and comes back while a forced update is still pending.
     */
    public void checkUpdateResume() {
        if (isHasUpdate && isMustUpdate) {
            checkNeedUpdate(true);
        }
    }

    public void checkNeedUpdate(final boolean isAuto) {
        // The one-second timer is bound to the view's lifecycle, so update is not called once that
        // lifecycle has ended the subscription.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        update(isAuto);
                    }
                });
    }

    private void update(boolean isAuto) {
        final UpdateManager.Builder builder = XUpdate.newBuild(this.getView().getContextActivity());
        builder.updateUrl(ApiHelper.getService().checkVersion(ApiHelper.endpointBody()).toString())
                .updateChecker(new com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker() {
                    @Override
                    public void processCheckResult(@NonNull String result, @NonNull IUpdateProxy updateProxy) {
                        try {
                            com.xuexiang.xupdate.entity.UpdateEntity updateEntity = updateProxy.parseJson(result);
                            if (updateEntity != null) {
                                if (updateEntity.isHasUpdate()) {
                                    // A version the user chose to ignore raises 2007 and an empty
                                    // APK cache directory raises 2008; only when neither applies
                                    // does the new-version flow start.
                                    if (UpdateUtils.isIgnoreVersion(updateProxy.getContext(), updateEntity.getVersionName())) {
                                        com.xuexiang.xupdate._XUpdate.onUpdateError(2007);
                                    } else if (TextUtils.isEmpty(updateEntity.getApkCacheDir())) {
                                        com.xuexiang.xupdate._XUpdate.onUpdateError(2008);
                                    } else {
                                        updateProxy.findNewVersion(updateEntity, updateProxy);
                                    }
                                } else if (isAuto) {
                                    com.xuexiang.xupdate._XUpdate.onUpdateError(2004);
                                } else {
                                    ToastUtils.showShort(new UpdateError(2004).toString());
                                }
                            } else {
                                com.xuexiang.xupdate._XUpdate.onUpdateError(2006, "json:" + result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.xuexiang.xupdate._XUpdate.onUpdateError(2006, e.getMessage());
                        }
                    }
                })
                .updateParser(new com.xuexiang.xupdate.proxy.IUpdateParser() {
                    @Override
                    public com.xuexiang.xupdate.entity.UpdateEntity parseJson(String json) throws Exception {
                        // The loading dialog is closed before parsing, so it closes on every
                        // response, including one that fails to parse.
                        LoadingDialog.dismissLoadDialog();
                        // The JSON is read directly as a VersionEntity, the shape
                        // OKHttpUpdateHttpService produces by serialising the response data.
                        VersionEntity versionEntity = new Gson().fromJson(json, VersionEntity.class);
                        if (versionEntity != null) {
                            // Both flags are reset on every parse, so a forced state from an
                            // earlier response does not carry over.
                            isHasUpdate = true;
                            isMustUpdate = false;
                            // Version numbers at or below 185 count as no update: 185 gives
                            // isHasUpdate false and 186 leaves it true.
                            if (versionEntity.getVersionNum() <= 185) {
                                isHasUpdate = false;
                            }

                            // This runs after update() has started, so
                            // supportBackgroundUpdate(false) here replaces the true set when the
                            // builder was configured, and only for forced updates.
                            if (versionEntity.getForceUpdate() == 1) {
                                isMustUpdate = true;
                                builder.supportBackgroundUpdate(false);
                            }

                            if (!StringUtils.isEmpty((CharSequence) versionEntity.getUpdateContent())) {
                                // Literal backslash-n pairs in the server text become real line
                                // breaks for the dialog.
                                versionEntity.setUpdateContent(versionEntity.getUpdateContent().replace("\\n", "\n"));
                            }

                            com.xuexiang.xupdate.entity.UpdateEntity updateEntity = new com.xuexiang.xupdate.entity.UpdateEntity()
                                    .setHasUpdate(isHasUpdate)
                                    .setForce(isMustUpdate)
                                    .setVersionCode(versionEntity.getVersionNum())
                                    .setVersionName(versionEntity.getVersionName())
                                    .setUpdateContent(versionEntity.getUpdateContent())
                                    .setDownloadUrl(versionEntity.getDownloadLink())
                                    .setSize(0);
                            return updateEntity;
                        }
                        // A null result makes the checker above report error 2006 with the raw
                        // JSON.
                        return null;
                    }
                })
                .supportBackgroundUpdate(true)
                .update();
    }

    /**
     * Both asyncGet and asyncPost ignore the url and params they receive and send the same
     * checkVersion request, so the HTTP method XUpdate chooses makes no difference.
     */
    public static class OKHttpUpdateHttpService implements IUpdateHttpService {

        @Override
        public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
            ApiHelper.getClient().execute(ApiHelper.getService().checkVersion(ApiHelper.endpointBody()), new HttpCallback<BaseModel<VersionEntity>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    callBack.onError(throwable);
                }

                @Override
                public void onNext(BaseModel<VersionEntity> model) {
                    VersionEntity versionEntity = model.getData();
                    // When the response has no data, Gson serialises null as the text "null",
                    // which parseJson turns back into null and the checker reports as 2006.
                    String json = new Gson().toJson(versionEntity);
                    callBack.onSuccess(json);
                }
            });
        }

        @Override
        public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
            ApiHelper.getClient().execute(ApiHelper.getService().checkVersion(ApiHelper.endpointBody()), new HttpCallback<BaseModel<VersionEntity>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    callBack.onError(throwable);
                }

                @Override
                public void onNext(BaseModel<VersionEntity> model) {
                    VersionEntity versionEntity = model.getData();
                    String json = new Gson().toJson(versionEntity);
                    callBack.onSuccess(json);
                }
            });
        }

        @Override
        public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
            // OkGo's FileCallback saves the download as fileName inside the directory path.
            com.lzy.okgo.OkGo.<File>get(url)
                    .execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                            callback.onStart();
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<File> response) {
                            super.onError(response);
                            callback.onError(response.getException());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // XUpdate receives OkGo's progress fraction, from 0 to 1, together
                            // with the total size in bytes.
                            callback.onProgress(progress.fraction, progress.totalSize);
                        }

                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                            // XUpdate receives the File written by FileCallback.
                            callback.onSuccess(response.body());
                        }
                    });
        }

        @Override
        public void cancelDownload(@NonNull String url) {
        }
    }
}
