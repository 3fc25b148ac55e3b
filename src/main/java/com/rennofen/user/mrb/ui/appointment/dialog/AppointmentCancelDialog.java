/*
 * Asks the user to confirm cancelling an appointment, warning of a fee when there is one. The
 * caller sets the fee with setMoney and the confirm action with setClickListener before the dialog
 * is shown, and initData then picks the message once from the fee. The confirm button runs the
 * listener and then closes, while the cancel button only closes.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class AppointmentCancelDialog extends BaseDialogFragment {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Cancellation fee; left at 0.0 it selects the plain confirmation text.
     */
    private double money;
    private View.OnClickListener clickListener;

    public static AppointmentCancelDialog newInstance() {
        AppointmentCancelDialog fragment = new AppointmentCancelDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setOutCancel(false);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Exact comparison: only a fee of exactly zero gets the no-fee text, and any other value,
        // e.g. 5.0, is concatenated as "5.0" inside a red font tag and rendered with
        // Html.fromHtml.
        if (money == 0.0) {
            tvMoney.setText("您确定要取消预约吗？\n\n取消后您可再次重新预约。");
        } else {
            tvMoney.setText(Html.fromHtml("本次取消预约需要支付 <font color='#F52C29'>" + money + "</font> 元手续费您确定还要继续取消预约吗？"));
        }


    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The listener is optional and runs before dismiss is called.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter();
    }

    /**
     * Only stores the value; the text is set in initData, so calls made after that do not change
     * what is shown.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointment_cancel;
    }
}
