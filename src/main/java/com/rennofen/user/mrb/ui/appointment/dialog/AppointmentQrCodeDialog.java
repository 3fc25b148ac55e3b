/*
 * Displays a verification QR code for an appointment together with its project image, project name
 * and store name, and lets the user save the card to the device. newInstance stores five strings
 * in the arguments; initData reads them, formats a JSON payload from the reservation number and
 * service code, encodes it as a QR bitmap and fills the views. The save button calls savePic with
 * the card view and type 0, which requests storage permissions, writes a JPEG, asks the media
 * scanner to index it and then shows a toast and closes. dismiss also disposes the subscription
 * kept by the Bitmap overload of savePic.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.QRUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 二维码dialog
 */

public class AppointmentQrCodeDialog extends BaseDialogFragment {
    @BindView(R.id.iv_qrcode)
    TTImageView ivQrcode;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_storeName)
    TextView tv_storeName;
    /**
     * Argument keys written by newInstance and read back in initData; KEY_CODE carries the service
     * code.
     */
    private static final String KEY_CODE = "KEY_CODE";
    private static final String KEY_RESERVATIONNO = "reservationNo";
    private static final String KEY_PROJECTIMAGE = "projectImage";
    private static final String KEY_PROJECTNAME = "projectName";
    private static final String KEY_STOREMAME = "storeName";
    @BindView(R.id.iv_project_image)
    TTImageView iv_project_image;

    /**
     * Copied from the arguments in initData and placed, with reservationNo, into the QR payload
     * and the code label.
     */
    private String serviceCode;
    /**
     * QR image built in initData and shown in ivQrcode.
     */
    private Bitmap mQrBitmap;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Null values are accepted; the Bundle stores them and initData reads them back as null.
     */
    public static AppointmentQrCodeDialog newInstance(String code, String reservationNo, String projectImage, String projectName, String storeName) {
        AppointmentQrCodeDialog fragment = new AppointmentQrCodeDialog();
        Bundle args = new Bundle();
        args.putString(KEY_CODE, code);
        args.putString(KEY_RESERVATIONNO, reservationNo);
        args.putString(KEY_PROJECTIMAGE, projectImage);
        args.putString(KEY_PROJECTNAME, projectName);
        args.putString(KEY_STOREMAME, storeName);
        fragment.setArguments(args);
        fragment.setOutCancel(false);
        return fragment;
    }

    private String reservationNo;
    private String projectImage;
    private String projectName;
    private String storeName;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // newInstance always sets arguments, so this only closes instances built some other way;
        // returning keeps the view code below from running.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        serviceCode = getArguments().getString(KEY_CODE);
        reservationNo = getArguments().getString(KEY_RESERVATIONNO);
        projectImage = getArguments().getString(KEY_PROJECTIMAGE);
        projectName = getArguments().getString(KEY_PROJECTNAME);
        storeName = getArguments().getString(KEY_STOREMAME);

        // String.format fills the two %s slots in order, e.g. reservationNo "R1" and serviceCode
        // "S9" give {"type": 1, "value": {"reservationNo": "R1", "serviceCode": "S9"}} followed by
        // a space; a null value appears as the text null.
        String cod = "{\"type\": 1, \"value\": {\"reservationNo\": \"%s\", \"serviceCode\": \"%s\"}} ";
        cod = String.format(cod, reservationNo, serviceCode);
        mQrBitmap = QRUtils.getInstance().createQRCode(cod);
        ivQrcode.setImageBitmap(mQrBitmap);
        tvQrcode.setText("核销码 " + serviceCode);

        // ImageHelper loads projectImage into the project image view using the dialog's context.
        ImageHelper.obtainImage(getContext(), projectImage, iv_project_image);
        tv_project_name.setText(projectName);
        tv_storeName.setText(storeName);
    }

    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onWidgtClick(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                // Type 0 is the save-only path: after a successful write it shows a toast and
                // closes the dialog.
                savePic(mCardView, 0);
                break;
        }

    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter();
    }

    /**
     * Assigned only by savePic(Bitmap) in onSubscribe; dismiss disposes it.
     */
    private Disposable mDisposable;

    @Override
    public void dismiss() {
        // The superclass closes first; disposing afterwards cancels the permission subscription of
        // savePic(Bitmap) if one was made.
        super.dismiss();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Passed to the UMeng share action for types 1 to 3; left null if setListener is never called.
     */
    UMShareListener listener;

    public void setListener(UMShareListener listener) {
        this.listener = listener;
    }


    /**
     * Saves a snapshot of the given view and then acts on type: 0 toasts and dismisses; 1, 2 and 3
     * share the saved file to WeChat friends, WeChat Moments and QQ; other values only save.
     * RxPermissions emits a single Boolean that is true only when both storage permissions are
     * granted. bindToLifecycle ties both the permission request and the inner save to the dialog's
     * lifecycle.
     */
    public void savePic(final ViewGroup view, final int type) {
        new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                    Bitmap bitmap = ImageUtils.view2Bitmap(view);
                                    view.setVisibility(View.VISIBLE);

                                    String path = Environment.getExternalStorageDirectory()
                                            .getAbsolutePath() + File.separator + "amez";
                                    File dir = new File(path);
                                    // mkdir creates only this single folder level, which is enough
                                    // because its parent is the external storage root.
                                    if (!dir.exists()) {
                                        dir.mkdir();
                                    }

                                    // A millisecond timestamp names the file, so repeated saves
                                    // create new files instead of overwriting, unless two land in
                                    // the same millisecond.
                                    String name = System.currentTimeMillis() + ".jpg";
                                    File file = new File(dir, name);

                                    boolean result = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                                    // The subscriber below ignores this value, so all follow-up
                                    // work happens here inside subscribe.
                                    e.onNext(result);
                                    if (result) {
                                        // The media scanner broadcast makes the new file appear in
                                        // the gallery.
                                        getContextActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                Uri.fromFile(file)));
                                        switch (type) {
                                            case 0:
                                                showToast(StringUtils.getString(R.string.saved_to_album));
                                                dismiss();
                                                break;
                                            case 1:
                                                //微信好友
                                                UMengShare.buildShareAction(getContextActivity(), file, SHARE_MEDIA.WEIXIN, listener).share();
                                                break;
                                            case 2:
                                                //微信朋友圈
                                                UMengShare.buildShareAction(getContextActivity(), file, SHARE_MEDIA.WEIXIN_CIRCLE, listener).share();
                                                break;
                                            case 3:
                                                //QQ
                                                UMengShare.buildShareAction(getContextActivity(), file, SHARE_MEDIA.QQ, listener).share();
                                                break;
                                        }

                                    }
                                }
                            }).compose(getLifecycleProvider().bindToLifecycle())
                                    .subscribe(new Consumer<Boolean>() {
                                        // Empty consumer: the save and its follow-up run inside
                                        // subscribe above, so only the act of subscribing matters.
                                        @Override
                                        public void accept(Boolean aBoolean) {
                                        }
                                    });
                        } else {
                            // Denying either permission yields false and only shows a toast;
                            // nothing is written.
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointment_show_qrcode;
    }

    /**
     * Writes the given bitmap to the same folder with the same naming, but after the write it only
     * triggers the media scan: no toast, share or dismiss follows. It is not lifecycle-bound; its
     * Disposable is kept so dismiss can cancel it.
     */
    public void savePic(Bitmap qrBitmap) {
        final Bitmap bitmap1 = qrBitmap;
        new RxPermissions(getContextActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Bitmap bitmap = bitmap1;
                            String path = Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + File.separator + "amez";
                            File dir = new File(path);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }

                            String name = System.currentTimeMillis() + ".jpg";
                            File file = new File(dir, name);
                            boolean result = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                            if (result) {
                                AppointmentQrCodeDialog.this.getView().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(file)));
                            }
                        } else {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The card captured by the save button; savePic turns this whole view into the saved image.
     */
    @BindView(R.id.cardView)
    CardView mCardView;
}
