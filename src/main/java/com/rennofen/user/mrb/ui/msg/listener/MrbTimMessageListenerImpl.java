/*
 * Implements both the receiving and the sending message contracts with empty bodies. One object
 * can therefore be passed wherever either contract is expected, and a subclass overrides only the
 * events it handles. Every callback does nothing by default, so events for methods that are not
 * overridden are dropped without notice, including send progress and errors.
 */
package com.rennofen.user.mrb.ui.msg.listener;

import com.rennofen.user.mrb.entity.msg.MessageBean;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

public class MrbTimMessageListenerImpl implements IMrbTimMessageListener, IMrbTimSendMessageListener {

    @Override
    public void onRecvNewMessage(MessageBean mrbTimMessage) {

    }

    @Override
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {

    }

    @Override
    public void onRecvMessageRevoked(String msgID) {

    }

    @Override
    public void onHistorySuccess(List<MessageBean> list) {

    }

    @Override
    public void onHistoryError(int code, String desc) {

    }

    @Override
    public void onSendMessageSuccess(V2TIMMessage message) {

    }

    @Override
    public void onSendMessageProgress(int progress) {

    }

    @Override
    public void onSendMessageError(int code, String desc) {

    }
}
