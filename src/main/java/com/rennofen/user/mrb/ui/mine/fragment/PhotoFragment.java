/*
 * Shows one image in a photo view, loaded by Glide from the url in the fragment arguments, and
 * finishes the host activity when the photo is tapped. Unless the image is marked as a
 * certificate, a long press opens a bottom sheet. Its save row goes through ShotClickListener to
 * requestPermissions, and its cancel row goes through CancelClickListener to dismiss the sheet.
 * Once storage permission is granted, the image is fetched again as a bitmap, written as a JPEG
 * under external storage, announced with a media-scan broadcast, and the sheet is dismissed. The
 * dialog field is shared state: show sets it, and the cancel path and saveBitmapFile read it.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoFragment extends Fragment {

    private PhotoView mPhotoView;
    /**
     * Keeps this value when there are no arguments; onCreate otherwise fills it from the url
     * argument.
     */
    private String url = "";
    private boolean isCertificate;//是否证书类型图片

    public PhotoFragment(){

    }

    /**
     * Writes msg under the url key and the flag under isCertificate, the same keys onCreate reads
     * back, so both values live in the arguments bundle rather than only in fields.
     */
    public static PhotoFragment newInstance(String msg,boolean isCertificate) {
        PhotoFragment fragment = new PhotoFragment ();
        Bundle bundle = new Bundle();
        bundle.putString("url", msg);
        bundle.putBoolean("isCertificate",isCertificate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, so the image is treated as not a
        // certificate and long press stays enabled.
        if (getArguments() != null) {
            url = getArguments().getString("url","");
            isCertificate=getArguments().getBoolean("isCertificate",false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img, container, false);
        mPhotoView = view.findViewById(R.id.photoview);
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER);

        //长按对话框
        if(!isCertificate) {
            // Returning true consumes the long press, so it is not also handled as an ordinary
            // click.
            mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    show();
                    return true;
                }
            });
        }else
        {
            // Certificate images get no long-press sheet and cannot be zoomed.
            mPhotoView.setZoomable(false);
        }

        //点击关闭页面
        mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // getActivity is null once the fragment is detached, and the tap then does
                // nothing.
                if (getActivity() !=null) {
                    getActivity().finish();
                }
            }
        });

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.jzmr_icon)//加载中站位图
                .fallback(R.mipmap.jzmr_icon)//load为空站位图
                .error(R.mipmap.jzxs_icon)//加载失败站位图
                .fitCenter();
        Glide.with(getContext())
                .load(url)
                .apply(options)
                .into(mPhotoView);

        return view;
    }

    /**
     * 对话框
     */
    Dialog dialog;
    /**
     * Builds a new Dialog on each call and stores it in the dialog field, replacing any earlier
     * one; the cancel listener and saveBitmapFile both dismiss whatever this field holds at the
     * time they run.
     */
    public void show() {
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_release_new, null);
        ((TextView)inflate.findViewById(R.id.tv_shot)).setText(StringUtils.getString(R.string.savepic));
        inflate.findViewById(R.id.tv_shot).setOnClickListener(new ShotClickListener(PhotoFragment.this));//保存图片
        inflate.findViewById(R.id.tv_album).setVisibility(View.GONE);//隐藏
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(PhotoFragment.this));
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // With no window the sheet is never shown, although the dialog field has already been
        // replaced by this point.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Makes the sheet span the full width while gravity keeps it anchored at the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 请求存储权限，获得后保存图片
     */
    final void requestPermissions() {
        // Read and write storage are requested together; the Consumer receives one Boolean, which
        // is true only if every requested permission was granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The bitmap is loaded again from the same url rather than taken from
                            // the photo view, and the save runs only once Glide delivers it.
                            Glide.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                    saveBitmapFile(bitmap);
                                }
                            });
                        } else {
                            ToastUtils.showShort(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }

    /**
     * 将图片保存到外部存储的 amez 目录并通知媒体库
     */
    public void saveBitmapFile(Bitmap bitmap){
        // Target folder is amez at the root of external storage.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"amez";
        File file2 = new File(path);
        if(!file2.exists()){
            file2.mkdir();
        }
        // Names the file from the current time in milliseconds, for example 1234567890123.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(file2, fileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest setting Bitmap.compress accepts for JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            // Closes the stream before the toast and broadcast so the file is fully written when
            // scanned; the finally block still closes it if an exception skipped this line.
            bos.close();
            ToastUtils.showShort(getString(R.string.imgload_success));

            Uri uri = Uri.fromFile(file);

            // The scan broadcast asks the media scanner to index the new file so it appears in
            // gallery apps.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The sheet is dismissed only after a successful write.
            dialog.dismiss();

        } catch (IOException e) {
            // On an IO failure no toast or broadcast is sent, and the sheet stays open.
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(bos);
        }
    }
}
