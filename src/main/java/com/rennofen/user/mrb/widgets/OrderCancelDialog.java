/*
 * Shows an order-cancel dialog with a reason input, a cancel button, a confirm button and an
 * optional tips line. A factory method builds the fragment with an argument Bundle, and initData
 * reads the isRelation flag from it to show or hide the tips. The generated binding class fills
 * the view fields and routes both button clicks to onWidgtClick. That method hands the typed
 * reason to the registered OnClickSureListener before dismissing.
 */
package com.rennofen.user.mrb.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * <p>描述：取消订单弹窗 </p>
 */
public class OrderCancelDialog extends BaseDialogFragment {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private OnClickSureListener clickListener;
    private String money;
    boolean isRelation = false;

    /**
     * Stores an empty Bundle, so initData finds no isRelation key and hides the tips.
     */
    public static OrderCancelDialog newInstance() {
        OrderCancelDialog dialog = new OrderCancelDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.setOutCancel(false);
        return dialog;
    }

    public static OrderCancelDialog newInstance(boolean isRelation) {
        OrderCancelDialog dialog = new OrderCancelDialog();
        Bundle args = new Bundle();
        args.putBoolean("isRelation",isRelation);
        dialog.setArguments(args);
        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_cancel;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Dismisses instead of reading the flag when no arguments were set, e.g. when the dialog
        // is constructed directly rather than through newInstance.
        if(bundle == null){
            dismiss();
            return;
        }
        isRelation = bundle.getBoolean("isRelation",false);
        if(isRelation){
            tvTips.setVisibility(View.VISIBLE);
        }else{
            tvTips.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:

                // The reason is passed exactly as typed, untrimmed and possibly empty; with no
                // listener set, the dialog just closes.
                if (clickListener != null) {
                    clickListener.onClickSure(view, editContent.getText().toString());
                }
                dismiss();
                break;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    public void setClickSureListener(OnClickSureListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the confirm click and the raw text of the reason field.
     */
    public interface OnClickSureListener {
        void onClickSure(View view, String reason);
    }
}
