/*
 * Dialog fragment that shows a customer-service image loaded from a URL given in its arguments, a
 * styled phone line and an underlined link. initData stores that URL in serviceUrl and shows the
 * image. Every bound click passes through onClick, which drops fast repeats. It then closes the
 * dialog, opens a call dialog, opens an article route, or starts the save chain. That chain runs
 * requestPermissions, then a Glide bitmap load of serviceUrl, then saveBitmapFile. saveBitmapFile
 * writes a JPEG to external storage and asks the media scanner to index it.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.SelectDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class CustomerServicelFragment extends BaseDialogFragment {

    @BindView(R.id.iv_Customer_service)
    TTImageView iv_Customer_service;
    @BindView(R.id.tv_phone)
    TextView    tvPhone;
    @BindView(R.id.tv_link)
    TextView    tvLink;

    /**
     * Filled from the arguments in initData and read again by the Glide load when saving; remains
     * null if the fragment had no arguments.
     */
    String serviceUrl;
    private SelectDialog mSelectDialog;

    public CustomerServicelFragment() {

    }

    /**
     * Fragment arguments are restored when the system recreates the fragment, so the URL is kept
     * through recreation.
     */
    public static CustomerServicelFragment newInstance(String serviceUrl) {
        CustomerServicelFragment fragment = new CustomerServicelFragment();
        Bundle args = new Bundle();
        args.putString("serviceUrl",serviceUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Without arguments the image, phone text and link text are all left unset.
        if (arguments == null){
            return;
        }
        serviceUrl = arguments.getString("serviceUrl");

        ImageHelper.obtainImage(getActivity(), serviceUrl, iv_Customer_service);


        // Builds one spanned text: the label in dark grey, then the number underlined in orange;
        // create() applies it to tvPhone.
        SpanUtils.with(tvPhone).append("客服电话：")
                .setForegroundColor(Color.parseColor("#333333"))
                .append("400-0000000")
                .setUnderline()
                .setForegroundColor(Color.parseColor("#FE8100"))
                .create();

        tvLink.setText(UtilcodeExtras.underline("查看示例商城客服联系流程"));
    }


    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public int getDialogStyle() {
        return R.style.common_dialog;
    }


    @OnClick({R.id.iv_close, R.id.tv_phone, R.id.btn_service, R.id.tv_link})
    public void onClick(View view) {
        // The check is keyed by the view id, so a quick second tap on the same view is ignored, on
        // top of the debouncing in the binding listeners.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            //重复点击事件
            return;
        }

        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_phone:
                CallPhoneDialog();
                break;

            case R.id.btn_service:
                //保存图片

                //检查权限
                requestPermissions();

                break;

            case R.id.tv_link:
                //客服联系流程 文章
                ARouter.getInstance().build("/home/browser")
                        .withString("url", "https://www.service.example/article/6")
                        .withString("title", "客服联系流程")
                        .navigation();
                break;
        }


    }

    /**
     * Builds the SelectDialog on first use and reuses it afterwards; the right button hands the
     * number to PhoneUtils.dial, the left button only closes.
     */
    private void CallPhoneDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new SelectDialog(getActivity());
            mSelectDialog.setMessage("400 0000000")
                    .setLeftText(StringUtils.getString(R.string.cancel))
                    .setRightText("呼叫")
                    .setOnDialogClickListener(new SelectDialog.OnDialogClickListener() {
                        @Override
                        public void onRightClick() {
                            PhoneUtils.dial("400-0000000");
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
        }
        mSelectDialog.show();
    }


    /**
     * 保存图片
     *
     * @param bitmap
     */
    public void saveBitmapFile(Bitmap bitmap) {
        //获取系统的存储路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        //新建一个目录
        File appDir = new File(root + File.separator + "amez");
        //判断dir是否存在，不存在就创建一个
        if (!appDir.exists()) {
            // mkdir creates a single level, which is enough because the storage root already
            // exists.
            appDir.mkdir();
        }
        //用系统当前时间命名保存的文件名
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        BufferedOutputStream bos = null;
        try {
            //写入
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting, so the image is compressed as little as the
            // format allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            //保存成功提示用户
            showToast(getString(R.string.imgload_success));

            Uri uri = Uri.fromFile(file);
            // The scan broadcast lets gallery apps list the new file without waiting for a later
            // scan.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            // On an IOException no success toast is shown and no scan is requested.
            e.printStackTrace();
        } finally {
            // Runs even when compress or flush throws, so the stream is closed on every path.
            CloseUtils.closeIOQuietly(bos);
        }
    }


    /**
     * 检查权限
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {

        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions combines both permissions into one Boolean that is true only when all
        // requested permissions are granted.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { // 在android 6.0之前会默认返回true
                            // Glide loads the same URL shown in the dialog as a Bitmap; the file
                            // is written only when onResourceReady is called.
                            Glide.with(getActivity()).asBitmap().load(serviceUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            saveBitmapFile(bitmap);
                                        }
                                    });
                        } else {
                            // 没有获取到权限
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }


}
