/*
 * Dialog with an edit box prefilled with a quantity from its arguments, plus cancel and confirm
 * buttons. Both factory methods call setOutCancel(false). The generated binding class binds the
 * views and sends both clicks to onWidgtClick. Confirm hands the raw edit text to the registered
 * listener and then dismisses; cancel only dismisses.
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

import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class CartGoodsNubChangeDialog extends BaseDialogFragment {
    /**
     * Quantity shown when the dialog opens; replaced in initData by the "num" argument, which
     * defaults to 1.
     */
    int num = 1;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private OnClickSureListener clickListener;


    /**
     * Sets an empty bundle, so getArguments is not null and the dialog opens with the default
     * quantity of 1 instead of dismissing.
     */
    public static CartGoodsNubChangeDialog newInstance() {
        CartGoodsNubChangeDialog dialog = new CartGoodsNubChangeDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.setOutCancel(false);
        return dialog;
    }

    public static CartGoodsNubChangeDialog newInstance(int num) {
        CartGoodsNubChangeDialog dialog = new CartGoodsNubChangeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        dialog.setArguments(bundle);
        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cart_nun_change;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the dialog closes at once; both factory methods set a bundle.
        if (bundle == null) {
            dismiss();
            return;
        }
        // A missing "num" gives 1. The cursor then moves to the end of the text, for example to
        // position 2 after "12", so typing adds to the number.
        num = bundle.getInt("num", 1);
        editContent.setText(num + "");
        Editable _Text = editContent.getText();
        int selection = _Text.length();
        editContent.setSelection(selection);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The text is passed without parsing, so the listener receives empty or
                // non-numeric input as it was typed; the dialog dismisses whether or not a
                // listener is set.
                if (clickListener != null)
                    clickListener.onClickSure(view, editContent.getText().toString());
                dismiss();
                break;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        // Supplies the presenter the base class asks for; nothing in this class calls it.
        return new ViewTypePresenter<>();
    }

    public void setClickSureListener(OnClickSureListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the confirm view that was clicked and the edit box text exactly as entered.
     */
    public interface OnClickSureListener {
        void onClickSure(View view, String num);
    }
}
