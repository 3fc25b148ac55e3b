// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate.UpdateManager): one version check.
// It asks the checker, parses through the app's parser, prompts with a dialog, downloads through
// the IUpdateHttpService and hands the apk to the system installer.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {

    private final Builder mBuilder;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public Context getContext() {
        return mBuilder.context;
    }

    public void update() {
        mBuilder.updateChecker.checkVersion(mBuilder.isGet, mBuilder.updateUrl, mBuilder.params, this);
    }

    @Override
    public UpdateEntity parseJson(@NonNull String json) throws Exception {
        if (mBuilder.updateParser == null) {
            return null;
        }
        UpdateEntity entity = mBuilder.updateParser.parseJson(json);
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getApkCacheDir())) {
                entity.setApkCacheDir(mBuilder.apkCacheDir);
            }
            // Read after parsing: the parser may still change the builder's setting.
            entity.setSupportBackgroundUpdate(mBuilder.supportBackgroundUpdate);
        }
        return entity;
    }

    @Override
    public IUpdateHttpService getIUpdateHttpService() {
        return XUpdate.get().mIUpdateHttpService;
    }

    @Override
    public void findNewVersion(@NonNull final UpdateEntity updateEntity, @NonNull final IUpdateProxy updateProxy) {
        Context context = getContext();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            _XUpdate.onUpdateError(UpdateError.PROMPT_ACTIVITY_DESTROY);
            return;
        }
        StringBuilder message = new StringBuilder();
        if (updateEntity.getSize() > 0) {
            message.append("新版本大小：").append(updateEntity.getSize()).append("KB\n\n");
        }
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            message.append(updateEntity.getUpdateContent());
        }
        // The prompt is a plain AlertDialog in this stub, unlike XUpdate, whose default prompter
        // shows the library's own update dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + updateEntity.getVersionName() + "版本？")
                .setMessage(message)
                .setCancelable(!updateEntity.isForce())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateProxy.startDownload(updateEntity);
                    }
                });
        if (!updateEntity.isForce()) {
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }

    @Override
    public void startDownload(@NonNull final UpdateEntity updateEntity) {
        final IUpdateHttpService service = getIUpdateHttpService();
        if (service == null || TextUtils.isEmpty(updateEntity.getDownloadUrl())) {
            _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, "no download service or url");
            return;
        }
        final Context context = getContext();
        // A forced update, or one that may not run in the background, waits in front of the user.
        final ProgressDialog progressDialog;
        if (updateEntity.isForce() || !updateEntity.isSupportBackgroundUpdate()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("正在下载新版本");
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
        } else {
            progressDialog = null;
        }
        String fileName = UpdateUtils.getApkNameByDownloadUrl(updateEntity.getDownloadUrl());
        service.download(updateEntity.getDownloadUrl(), updateEntity.getApkCacheDir(), fileName,
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgress(final float progress, long total) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(Math.round(progress * 100));
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final File file) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                if (!UpdateUtils.startInstallApk(context, file)) {
                                    _XUpdate.onUpdateError(UpdateError.INSTALL_FAILED);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, throwable == null ? null : throwable.getMessage());
                            }
                        });
                    }
                });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    public static class Builder {
        final Context context;
        String updateUrl = "";
        final Map<String, Object> params = new TreeMap<>();
        boolean isGet = true;
        IUpdateChecker updateChecker = new DefaultUpdateChecker();
        IUpdateParser updateParser;
        boolean supportBackgroundUpdate;
        String apkCacheDir;

        Builder(@NonNull Context context) {
            this.context = context;
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            apkCacheDir = new File(base, "xupdate").getAbsolutePath();
        }

        public Builder updateUrl(@NonNull String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateChecker(@NonNull IUpdateChecker updateChecker) {
            this.updateChecker = updateChecker;
            return this;
        }

        public Builder updateParser(@NonNull IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
