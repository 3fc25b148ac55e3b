/*
 * InputLayoutView calls onInputResult with the box text just before clearing it, and
 * onSpeakStatusClick with 1 when voice mode turns on, 0 when off.
 */
package com.rennofen.user.mrb.widgets.msg;

import android.view.View;

/**
 * 消息输入栏回调：发送的文字；按钮点击（1 表情，2 更多，3 键盘）；语音按钮状态
 */
public interface MsgResultListener {

    void onInputResult(String content);

    void onItemClick(View view, int position);

    void onSpeakStatusClick(View view, int position);
}
