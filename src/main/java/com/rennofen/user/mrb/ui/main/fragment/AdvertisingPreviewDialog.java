/*
 * Shows a home-page advertisement image in a dialog. newInstance stores a title and the serialized
 * ad entity as arguments, initView wires the image and the close button to one handler, and
 * initData loads the ad's image URL into the image view. A tap on the image first tells the
 * optional listener, then opens the ad's link when it has an action. Every tap on either view ends
 * by dismissing the dialog.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.MainAdvertisingEntity;
import com.rennofen.user.mrb.utils.LinkJumper;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 首页弹窗广告：展示广告图，点击图片按广告的跳转方式打开对应页面，点关闭按钮只关闭弹窗。
 */
public class AdvertisingPreviewDialog extends BaseDialogFragment {

    TTImageView ivAdvertising;

    private View.OnClickListener clickListener;

    public static AdvertisingPreviewDialog newInstance(String title, MainAdvertisingEntity entity) {
        AdvertisingPreviewDialog dialog = new AdvertisingPreviewDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("advertising", entity);
        dialog.setArguments(args);
        dialog.setOutCancel(false);
        return dialog;
    }

    /**
     * Told when the advertisement is tapped, before its page opens.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private MainAdvertisingEntity getEntity() {
        // Returns null when the dialog has no arguments or no ad entry; initData and onClick both
        // check for that before using it.
        return getArguments() == null ? null : (MainAdvertisingEntity) getArguments().getSerializable("advertising");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_advertising_preview;
    }

    @Override
    public int getDialogStyle() {
        return R.style.common_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ivAdvertising = mRootView.findViewById(R.id.iv_advertising);
        ivAdvertising.setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(this::onClick);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        MainAdvertisingEntity entity = getEntity();
        if (entity != null) {
            ImageHelper.obtainImage(getContextActivity(), entity.getImageUrl(), ivAdvertising);
        }
    }

    private void onClick(View view) {
        if (view.getId() == R.id.iv_advertising) {
            MainAdvertisingEntity entity = getEntity();
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            // An ad with no action only dismisses the dialog. The listener above has already been
            // called either way.
            if (entity != null && entity.getAction() != null) {
                // 广告打开的网页显示刷新和分享按钮
                UserSessionUtils.saveHomeAdvertising(1);
                LinkJumper.openLink(getContextActivity(), entity.getAction(), entity.getAndroidValue(), entity.getTitle());
            }
        }
        // Reached for both the image and the close button, so closing needs no branch of its own.
        dismiss();
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }
}
