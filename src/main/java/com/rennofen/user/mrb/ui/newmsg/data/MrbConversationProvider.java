/*
 * Extends the chat UI's conversation provider so that every adapter update also notifies an
 * optional MsgListDataUpdateListener, supplied through the constructor or the setter.
 */
package com.rennofen.user.mrb.ui.newmsg.data;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

/**
 * 自定义消息列表
 */
public class MrbConversationProvider extends ConversationProvider {

    private MsgListDataUpdateListener mMsgListDataUpdateListener;

    public MrbConversationProvider() {
    }

    public MrbConversationProvider(MsgListDataUpdateListener mMsgListDataUpdateListener) {
        this.mMsgListDataUpdateListener = mMsgListDataUpdateListener;
    }

    public void setMsgListDataUpdateListener(MsgListDataUpdateListener mMsgListDataUpdateListener) {
        this.mMsgListDataUpdateListener = mMsgListDataUpdateListener;
    }

    @Override
    public void updateAdapter() {
        super.updateAdapter();
        // The listener is optional; when none is set, the update behaves exactly as the parent's.
        if (mMsgListDataUpdateListener != null) {
            mMsgListDataUpdateListener.change();
        }
    }
}
