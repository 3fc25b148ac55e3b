/*
 * Fetches a QR-code link for a project page from the server and hands it to the view. It also
 * renders a view to a JPEG on external storage, then either shows a toast or opens a share action
 * for the saved image. The presenter uses its view for the activity, the lifecycle provider,
 * toasts and content or error display. Both the network call and the permission-and-save chain are
 * bound to that lifecycle. The listener set through setListener is passed as stored to every share
 * action, so it should be set before savePic is called with a sharing type.
 */
package com.rennofen.user.mrb.contract.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ProjectShareContract {

    public static class Presenter extends ViewTypePresenter<ProjectShareContract.View> {

        /**
         * Share callback, null until setListener is called; savePic passes it unchanged to each
         * share action it builds for types 1 to 3.
         */
        UMShareListener listener;

        public void setListener(UMShareListener listener) {
            this.listener = listener;
        }

        /**
         * Posts a JSON body with one "path" entry built from pid, e.g. pid 42 gives
         * "subpacks/project/details/index?id=42". A wait dialog is shown in start and dismissed in
         * onCompleted. pullToRefresh is only forwarded to the view so it can tell a refresh from a
         * first load.
         */
        public void getProjectQRCode(final boolean pullToRefresh, int pid) {
            Map<Object, Object> map = new HashMap<>();
            map.put("path","subpacks/project/details/index?id="+pid);
            ApiHelper.getClient().execute(ApiHelper.getService().getProjectQRCode(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(),"");
                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    // Unchecked cast: the data field must be a String or null, and any other type
                    // throws ClassCastException here.
                    String qrCodeUrl = (String) model.getData();
                    getView().showContent(pullToRefresh,qrCodeUrl);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Errors reach the view as code plus message; the loading dialog is dismissed
                    // only in onCompleted.
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Asks for both storage permissions. RxPermissions emits a single boolean that is true
         * only when every requested permission is granted. On grant, the view is drawn to a bitmap
         * and saved as a JPEG, the media scanner is notified, and type chooses the follow-up: 0
         * shows a toast, 1 shares to WeChat, 2 to WeChat Moments, 3 to QQ. Any other type saves
         * the file with no follow-up.
         */
        public void savePic(final ViewGroup view, final int type) {
            RxPermissions permissions = new RxPermissions(getView().getContextActivity());
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted){
                                // The capture, save and follow-up all run inside subscribe, so
                                // nothing happens until the subscribe call further down.
                                Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> emitter){
                                        // The bitmap is taken from the view's current drawing, and
                                        // only afterwards is the view set visible.
                                        Bitmap bmp = ImageUtils.view2Bitmap(view);
                                        view.setVisibility(android.view.View.VISIBLE);
                                        /**
                                         * 在sd卡中创建一个目录用来存放保存的图片
                                         */
                                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"amez";
                                        File localFile = new File(path);
                                        if(!localFile.exists()){
                                            // mkdir creates only the last path level, and its
                                            // result is not checked.
                                            localFile.mkdir();
                                        }
                                        // The name is the current time in milliseconds, so a name
                                        // repeats only when two saves fall in the same
                                        // millisecond.
                                        String picName = System.currentTimeMillis()+".jpg";
                                        File savePic = new File(localFile, picName);
                                        boolean saveSuccess = ImageUtils.save(bmp, savePic, Bitmap.CompressFormat.JPEG);
                                        // Emitted before the scan broadcast and the follow-up. The
                                        // subscriber below ignores it, so the toast or share does
                                        // not depend on this emission.
                                        emitter.onNext(saveSuccess);

                                        if (saveSuccess){

                                            /** 通知媒体库扫描新图片 */
                                            getView().getContextActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savePic)));
                                            // The switch is reached only when the save succeeded,
                                            // so a failed save gives no toast and no share.
                                            switch (type) {
                                                case 0:
                                                    getView().showToast(StringUtils.getString(R.string.saved_to_album));
                                                    break;
                                                case 1:
                                                    UMengShare.buildShareAction(getView().getContextActivity(),savePic, SHARE_MEDIA.WEIXIN,listener)
                                                            .share();
                                                    break;
                                                case 2:
                                                    UMengShare.buildShareAction(getView().getContextActivity(),savePic, SHARE_MEDIA.WEIXIN_CIRCLE,listener)
                                                            .share();
                                                    break;
                                                case 3:
                                                    UMengShare.buildShareAction(getView().getContextActivity(),savePic, SHARE_MEDIA.QQ,listener)
                                                            .share();
                                                    break;
                                            }
                                        }
                                    }
                                }).compose(getView().getLifecycleProvider().bindToLifecycle())
                                        .subscribe(new Consumer<Boolean>() {
                                            // Subscribing is what runs the create block; the
                                            // emitted result is unused.
                                            @Override
                                            public void accept(Boolean saveSuccess) {
                                            }
                                        });
                            }else {
                                // Shown when any requested permission is refused; nothing is
                                // saved.
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));
                            }
                        }
                    });
        }
    }

    /**
     * Content type is String: the QR-code link passed from getProjectQRCode.
     */
    public interface View extends LoadingView<String> {
    }

}
