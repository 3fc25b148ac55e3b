/*
 * Reports the outcome of sending a message: the sent SDK message, an integer progress value, or an
 * error code with description.
 */
package com.rennofen.user.mrb.ui.msg.listener;

import com.tencent.imsdk.v2.V2TIMMessage;

public interface IMrbTimSendMessageListener {
    void onSendMessageSuccess(V2TIMMessage message);
    void onSendMessageProgress(int progress);
    void onSendMessageError(int code, String desc);
}
