/*
 * Lets the user pick a quantity with minus and plus buttons or by typing into a number box, all
 * inflated from one layout. The amount and the stock limit live in two fields. Every path that
 * changes them ends in showAmount or updateButtons, so the buttons' look follows the amount.
 * Button presses report through OnAmountChangeListener and typing through
 * OnAmountEditChangeListener. Hitting the stock ceiling either way calls onAmountOut. A flag stops
 * the view's own text writes from being treated as typing.
 */
package com.rennofen.user.mrb.widgets.video;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.mrb.R;

/**
 * 数量选择器：“-”、数量输入框、“+”。数量在 1 到库存（goods_storage）之间，超出库存时回调 onAmountOut
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * The buttons only step this within 1 to goods_storage; setAmount stores any value it is given
     * unchanged.
     */
    private int amount = 1;
    /**
     * 99 until the caller gives the stock, as the cart does.
     */
    private int goods_storage = 99;

    private final TextView btnDecrease;
    private final EditText etAmount;
    private final TextView btnIncrease;

    private OnAmountChangeListener mListener;
    private OnAmountEditChangeListener mEditListener;

    /**
     * Set while the text is written by the view itself, so only typing reaches the edit listener.
     */
    private boolean mSettingText;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Must run before the findViewById calls, which look up this layout's children.
        inflate(context, R.layout.view_amount, this);
        btnDecrease = findViewById(R.id.btn_decrease);
        etAmount = findViewById(R.id.et_amount);
        btnIncrease = findViewById(R.id.btn_increase);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Writes made by showAmountText set mSettingText, so only edits the user makes reach
        // onTyped.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSettingText) {
                    return;
                }
                onTyped(s.toString());
            }
        });
        // Shows the initial 1 and dims the minus button.
        showAmount();
    }

    public void setAmount(int amount) {
        this.amount = amount;
        showAmount();
    }

    public int getAmount() {
        return amount;
    }

    /**
     * 库存（可选的最大数量）
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Redraws so the plus button dims at once if the amount already equals or exceeds the new
        // stock.
        showAmount();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public void setOnAmountEditChangeListener(OnAmountEditChangeListener listener) {
        mEditListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            // At 1, a minus press does nothing and reports nothing.
            if (amount > 1) {
                amount--;
                showAmount();
                notifyChange();
            }
        } else if (v == btnIncrease) {
            // A plus press at the limit reports onAmountOut with the unchanged amount instead of a
            // change. For example, amount 99 with the default stock of 99.
            if (amount < goods_storage) {
                amount++;
                showAmount();
                notifyChange();
            } else if (mListener != null) {
                mListener.onAmountOut(this, amount, goods_storage);
            }
        }
    }

    /**
     * A typed number above the stock is cut to the stock (and reported as out of stock); empty
     * text counts as 0.
     */
    private void onTyped(String text) {
        int num = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                num = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // Text that does not parse, such as digits beyond the int range, becomes
                // Integer.MAX_VALUE, so it falls into the cut to the stock below.
                num = Integer.MAX_VALUE;
            }
        }
        // Example: with stock 99 and 150 typed, the box is rewritten to 99, onAmountOut gets 99,
        // and amount becomes 99.
        if (num > goods_storage) {
            num = goods_storage;
            // Rewriting the box inside afterTextChanged does not loop, because mSettingText keeps
            // the nested callback from reaching onTyped again.
            showAmountText(num);
            if (mListener != null) {
                mListener.onAmountOut(this, num, goods_storage);
            }
        }
        amount = num;
        // Typing refreshes only the buttons, not the text, so the box keeps what was typed; an
        // empty box stays empty while amount is 0.
        updateButtons();
        if (mEditListener != null) {
            // The edit listener gets the clamped number, or 0 for an empty box; onAmountChange is
            // not called for typing.
            mEditListener.onAmountEdit(num);
        }
    }

    private void notifyChange() {
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    private void showAmount() {
        showAmountText(amount);
        updateButtons();
    }

    /**
     * Minus is enabled and opaque only above 1; plus is faded at or above the storage limit.
     */
    private void updateButtons() {
        // Only minus is disabled; plus stays clickable at the limit so a press can still report
        // onAmountOut.
        btnDecrease.setEnabled(amount > 1);
        btnDecrease.setAlpha(amount > 1 ? 1f : 0.4f);
        btnIncrease.setAlpha(amount < goods_storage ? 1f : 0.4f);
    }

    private void showAmountText(int value) {
        mSettingText = true;
        etAmount.setText(String.valueOf(value));
        // Moves the cursor to the end so further typing appends.
        etAmount.setSelection(etAmount.getText().length());
        // setText runs the text watchers synchronously, so clearing the flag after it returns
        // covers the whole write.
        mSettingText = false;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);

        void onAmountOut(View view, int amount, int goods_storage);
    }

    public interface OnAmountEditChangeListener {
        void onAmountEdit(int num);
    }
}
