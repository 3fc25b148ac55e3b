/*
 * Shows an input dialog whose text field starts with a number given at creation (1 when none is
 * given) and passes the typed text to a listener when the confirm button is pressed. A factory
 * builds the dialog and its argument bundle; initData later reads that bundle and fills the field.
 * Both buttons dismiss the dialog, and confirm first calls the listener when one has been set.
 */
package com.rennofen.user.mrb.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class CouponAppointmentDialog extends BaseDialogFragment  {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private OnClickSureListener clickListener;

    /**
     * Starting value for the text field; initData replaces it with the "num" argument, which also
     * falls back to 1 when absent.
     */
    int num = 1;

    /**
     * Stores an empty bundle rather than none, so initData still runs and the field shows the
     * default of 1.
     */
    public static CouponAppointmentDialog newInstance() {
        CouponAppointmentDialog dialog = new CouponAppointmentDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);

        dialog.setOutCancel(false);
        return dialog;
    }

    public static CouponAppointmentDialog newInstance(int num) {
        CouponAppointmentDialog dialog = new CouponAppointmentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        dialog.setArguments(bundle);

        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Arguments are null only for an instance built without either factory; such a dialog
        // closes at once.
        if(arguments == null) {
            dismiss();
            return;
        }
        this.num =  arguments.getInt("num", 1);

        // editContent must already be bound here. Example: num 12 shows "12" and the cursor is
        // placed after it at index 2.
        editContent.setText(num + "");
        Editable text = editContent.getText();
        editContent.setSelection(text.length());
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onWidgtClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if( null != clickListener) {
                    // Passes the raw text, which may be empty or not a number, so any parsing is
                    // up to the listener; the listener runs before dismiss.
                    clickListener.onClickSure(v, editContent.getText().toString());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Same layout as CouponGiveDialog.
        return R.layout.dialog_coupon_give_view;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    public interface OnClickSureListener {
        void onClickSure(View view, String content);
    }

    public void setClickSureListener(OnClickSureListener listener) {
        clickListener = listener;
    }
}
