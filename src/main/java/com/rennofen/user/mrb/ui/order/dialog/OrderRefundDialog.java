/*
 * Shows a refund notice in a dialog whose only action, the tv_know button, dismisses it.
 * newInstance sets empty arguments, a size and false for setOutCancel before the dialog is shown.
 * initView and initData do nothing, so the layout alone decides what the dialog shows.
 */
package com.rennofen.user.mrb.ui.order.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 功能：退款提示
 */
public class OrderRefundDialog extends BaseDialogFragment {


    public static OrderRefundDialog newInstance() {
        OrderRefundDialog dialog = new OrderRefundDialog();
        Bundle bundle = new Bundle();
        // The bundle is empty; the dialog reads no arguments.
        dialog.setArguments(bundle);
        // Width comes from SizeUtils.dp2px(280); height is passed as 0.
        dialog.setSize(SizeUtils.dp2px(280), 0);
        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_refund_ts;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public MvpPresenter createPresenter() {
        // The presenter is created with no type arguments given and holds no logic used here.
        return new ViewTypePresenter<>();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    /**
     * Only tv_know is bound, so the switch has a single case and every other id is ignored.
     */
    @OnClick({R.id.tv_know})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_know:
                dismiss();
                break;
        }
    }
}
