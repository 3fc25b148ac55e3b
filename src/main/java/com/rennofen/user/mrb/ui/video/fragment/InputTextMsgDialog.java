/*
 * Bottom-anchored dialog that collects one line of comment text. The constructor inflates the
 * layout and sends both the confirm button and the keyboard's send action to send(). send() trims
 * the text and, when nothing is left, shows a toast and keeps the dialog open; otherwise it passes
 * the text to the listener, clears the field and dismisses. Every dismissal, from send or from the
 * user, calls the listener's dismiss(), so after a send onTextSend runs first and dismiss()
 * second. The listener is read only at send and dismiss time, so it may be set after construction;
 * with none set, the text is dropped.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.rennofen.user.mrb.R;

/**
 * 视频评论输入框：底部弹出，发送时把文字交给监听并关闭
 */
public class InputTextMsgDialog extends AppCompatDialog {

    /**
     * 发送与关闭回调
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    private EditText etInput;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        etInput = findViewById(R.id.et_input_message);
        findViewById(R.id.confirm_btn).setOnClickListener(v -> send());
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        setOnDismissListener(dialog -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        String msg = etInput.getText().toString().trim();
        // Whitespace-only input, such as three spaces, trims to empty and is rejected here.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(R.string.video_comment_input_empty);
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // The field is cleared before dismissing, so a reused dialog reopens empty.
        etInput.setText("");
        dismiss();
    }
}
