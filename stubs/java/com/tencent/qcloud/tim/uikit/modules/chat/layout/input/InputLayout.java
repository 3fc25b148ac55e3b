/*
 * Stand-in for TUIKit's InputLayout (see com.tencent.qcloud.tim.uikit.TUIKit): a text box and a send
 * button (id send_btn). The stand-in has no panel of further actions (photo, video, file, call), so
 * the switches for them change nothing.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;

public class InputLayout extends LinearLayout {
    private final EditText mTextInput;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tuikit_input_layout, this);
        mTextInput = (EditText) findViewById(R.id.chat_message_input);
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void enableAudioCall() {
    }
}
