/*
 * Callback contract for conversation-list events: a loaded list or an error code with description,
 * lists of new or changed conversations, the result of deleting a conversation by ID, and the
 * start, finish or failure of a server sync.
 */
package com.rennofen.user.mrb.ui.msg.listener;

import com.rennofen.user.mrb.entity.msg.MessageListBean;

import java.util.List;

public interface IMrbConversationListener {
    void onSuccess(List<MessageListBean> list);

    void onError(int code, String desc);

    void onNewConversation(List<MessageListBean> list);

    void onConversationChanged(List<MessageListBean> list);

    void deleteConversationSuccess(String conversationId);

    void deleteConversationFail(int code, String desc);

    void onSyncServerFinish();

    void onSyncServerStart();

    void onSyncServerFailed();
}
