/*
 * Callback contract for incoming message events: a new message wrapped as MessageBean, one-to-one
 * read receipts from the Tencent IM SDK, a revocation by message ID, and a history load that
 * returns a list or fails with a code and description.
 */
package com.rennofen.user.mrb.ui.msg.listener;

import com.rennofen.user.mrb.entity.msg.MessageBean;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

public interface IMrbTimMessageListener {
    void onRecvNewMessage(MessageBean mrbTimMessage);

    void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList);

    void onRecvMessageRevoked(String msgID);

    void onHistorySuccess(List<MessageBean> list);

    void onHistoryError(int code, String desc);
}
