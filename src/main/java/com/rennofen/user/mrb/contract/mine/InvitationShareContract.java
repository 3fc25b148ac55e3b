/*
 * Saves a snapshot of a view group as a JPEG on external storage and then, depending on a type
 * code, confirms with a toast or hands the file to a UMeng share action. Presenter.savePic first
 * asks for storage read and write permission through RxPermissions. When permission is granted,
 * one Observable renders the view, writes the file, registers it with the media scanner and
 * dispatches on the type. Both that Observable and the permission request are bound to the view's
 * lifecycle. The listener kept by setListener is the one given to every share action, so it should
 * be set before savePic is called with types 1 to 3.
 */
package com.rennofen.user.mrb.contract.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Describe 邀请分享契约类
 */
public class InvitationShareContract {

    /**
     * Screen contract; it adds nothing to LoadingView, whose content type here is String.
     */
    public interface View extends LoadingView<String> {
    }

    public static class Presenter extends ViewTypePresenter<InvitationShareContract.View>{

        /**
         * Share callback passed to UMengShare for types 1, 2 and 3; it stays null until
         * setListener is called.
         */
        UMShareListener listener;
        public void setListener(UMShareListener listener) {
            this.listener = listener;
        }

        /**
         * type selects what follows a successful save: 0 shows a toast, 1 shares to WEIXIN, 2 to
         * WEIXIN_CIRCLE, 3 to QQ, and any other value only saves and scans the file.
         */
        public void savePic(final ViewGroup view,final int type) {
            new RxPermissions(getView().getContextActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // RxPermissions reports both requested permissions as one result, so
                            // this is true only when read and write are both granted.
                            if (granted) {
                               // No scheduler is applied, so the capture and the file write run on
                               // the thread that delivers the permission result.
                               Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                        // The bitmap is drawn from the view as it is at this
                                        // moment; the visibility change below comes after the
                                        // capture.
                                        Bitmap bitmap = ImageUtils.view2Bitmap(view);
                                        view.setVisibility(android.view.View.VISIBLE);
                                        // Images go into an amez folder at the root of external
                                        // storage; mkdir creates only that last folder, and its
                                        // result is not checked.
                                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"amez";
                                        File folderPath = new File(path);
                                        if (!folderPath.exists()) {
                                            folderPath.mkdir();
                                        }
                                        // The name is the current time in milliseconds, so two
                                        // saves in the same millisecond get the same file name.
                                        String imaName = System.currentTimeMillis() + ".jpg";
                                        File imageFile = new File(folderPath, imaName);
                                        boolean flag =ImageUtils.save(bitmap,imageFile, Bitmap.CompressFormat.JPEG);

                                        // The flag is emitted, but the consumer below ignores it;
                                        // the follow-up work happens here and only when the save
                                        // reported success.
                                        e.onNext(flag);
                                        if (flag){
                                            // Broadcasting a media-scan intent for the new file
                                            // lets gallery apps list it.
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri uri = Uri.fromFile(imageFile);
                                            intent.setData(uri);
                                            getView().getContextActivity().sendBroadcast(intent);
                                            switch (type){
                                                case 0:
                                                    getView().showToast(StringUtils.getString(R.string.saved_to_album));
                                                    break;
                                                case 1:
                                                    UMengShare.buildShareAction(getView().getContextActivity(),imageFile, SHARE_MEDIA.WEIXIN, listener).share();
                                                    break;
                                                case 2:
                                                    UMengShare.buildShareAction(getView().getContextActivity(),imageFile, SHARE_MEDIA.WEIXIN_CIRCLE, listener).share();
                                                    break;
                                                case 3:
                                                    UMengShare.buildShareAction(getView().getContextActivity(),imageFile, SHARE_MEDIA.QQ, listener).share();
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }
                                })
                                       .compose(getView().getLifecycleProvider().bindToLifecycle())
                                       .subscribe(new Consumer<Boolean>() {
                                           // Does nothing with the flag; subscribing is what
                                           // starts the work in subscribe above.
                                           @Override
                                           public void accept(Boolean aBoolean) {

                                           }
                                       });

                            } else {
                                // Shown when either permission is refused.
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));
                            }
                        }
                    });

        }
    }
}
