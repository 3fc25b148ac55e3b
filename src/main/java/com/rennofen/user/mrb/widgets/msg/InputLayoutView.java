/*
 * Builds a chat input row entirely in code: a voice toggle, a text box that takes the spare width,
 * an emoji/keyboard toggle, and a "more" button that a "send" button replaces whenever the box
 * holds text. Every button routes its click through onClick, which keeps two toggle flags and
 * reports to a single MsgResultListener. It reports the typed text on send, codes 1, 2 or 3 for
 * emoji, more and keyboard, and 0 or 1 for the voice state. The host edits the box at the cursor
 * through addText and removeLastText.
 */
package com.rennofen.user.mrb.widgets.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 消息输入栏：语音按钮、输入框、表情/键盘按钮、更多按钮；输入框有文字时“更多”换成“发送”
 */
public class InputLayoutView extends LinearLayout implements View.OnClickListener {

    /**
     * Position codes passed to MsgResultListener.onItemClick; the emoji button alternates between
     * 1 and 3.
     */
    public static final int CLICK_EMOJI = 1;
    public static final int CLICK_MORE = 2;
    public static final int CLICK_KEYBOARD = 3;

    private final TextView mSpeakView;
    private final EditText mInputView;
    private final TextView mEmojiView;
    private final TextView mMoreView;
    private final TextView mSendView;

    /**
     * True while the emoji panel is up: the emoji button then shows the keyboard and reports 3.
     */
    private boolean mEmojiShown;
    /**
     * Voice-mode flag flipped by the voice button; it is reported as 1 when on and 0 when off.
     */
    private boolean mSpeaking;
    private MsgResultListener mListener;

    public InputLayoutView(Context context) {
        this(context, null);
    }

    public InputLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // 8 dp converted to pixels; the vertical padding is half of that.
        int pad = (int) (8 * density);
        setPadding(pad, pad / 2, pad, pad / 2);

        mSpeakView = createButton(context, "语音");
        mInputView = new EditText(context);
        mInputView.setTextSize(14);
        mInputView.setMaxLines(4);
        mInputView.setTextColor(Color.parseColor("#333333"));
        mEmojiView = createButton(context, "表情");
        mMoreView = createButton(context, "更多");
        mSendView = createButton(context, "发送");
        // Send starts hidden because the box starts empty; the text watcher below swaps it with
        // "more".
        mSendView.setVisibility(GONE);

        addView(mSpeakView);
        // Width 0 with weight 1 lets the box fill whatever the four buttons leave.
        addView(mInputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mEmojiView);
        addView(mMoreView);
        addView(mSendView);

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearInputText, so clearing the box after a
                // send brings "more" back and hides "send".
                boolean hasText = s.length() > 0;
                mSendView.setVisibility(hasText ? VISIBLE : GONE);
                mMoreView.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    private TextView createButton(Context context, String text) {
        float density = getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(13);
        view.setTextColor(Color.parseColor("#333333"));
        int pad = (int) (6 * density);
        view.setPadding(pad, pad, pad, pad);
        // All buttons share this view as their listener, and onClick tells them apart by
        // reference.
        view.setOnClickListener(this);
        return view;
    }

    public void setMsgInputListener(MsgResultListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == mSendView) {
            // The box is cleared even when no listener is set, so a send always empties the input.
            String content = getMsgText();
            if (mListener != null) {
                mListener.onInputResult(content);
            }
            clearInputText();
        } else if (v == mEmojiView) {
            // The code is picked before the flag flips. A press while closed reports 1 (open
            // emoji), and a press while open reports 3 (back to keyboard).
            int position = mEmojiShown ? CLICK_KEYBOARD : CLICK_EMOJI;
            mEmojiShown = !mEmojiShown;
            mEmojiView.setText(mEmojiShown ? "键盘" : "表情");
            if (mListener != null) {
                mListener.onItemClick(v, position);
            }
        } else if (v == mMoreView) {
            // Pressing "more" resets the emoji state, so the next emoji press reports 1 again.
            if (mEmojiShown) {
                mEmojiShown = false;
                mEmojiView.setText("表情");
            }
            if (mListener != null) {
                mListener.onItemClick(v, CLICK_MORE);
            }
        } else if (v == mSpeakView) {
            mSpeaking = !mSpeaking;
            mSpeakView.setText(mSpeaking ? "键盘" : "语音");
            if (mListener != null) {
                mListener.onSpeakStatusClick(v, mSpeaking ? 1 : 0);
            }
        }
    }

    public String getMsgText() {
        return mInputView.getText().toString();
    }

    public void clearInputText() {
        mInputView.setText("");
    }

    /**
     * Inserts the text (an emoji) at the cursor.
     */
    public void addText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // getSelectionStart returns -1 when the box has no cursor; that case inserts at index 0.
        int start = Math.max(mInputView.getSelectionStart(), 0);
        mInputView.getText().insert(start, text);
    }

    /**
     * Deletes the last character before the cursor (a whole emoji when it is a surrogate pair).
     */
    public void removeLastText() {
        Editable text = mInputView.getText();
        // With no cursor, deletion works from the end of the text.
        int end = mInputView.getSelectionStart() < 0 ? text.length() : mInputView.getSelectionStart();
        if (end <= 0) {
            return;
        }
        // Stepping back one code point rather than one char removes both halves of a surrogate
        // pair. For example, with one two-char emoji and the cursor at 2, start becomes 0.
        int start = Character.offsetByCodePoints(text, end, -1);
        text.delete(start, end);
    }

    /**
     * Takes the focus off the input box (after the keyboard went away).
     */
    public void clearInputFocusable() {
        mInputView.clearFocus();
    }
}
