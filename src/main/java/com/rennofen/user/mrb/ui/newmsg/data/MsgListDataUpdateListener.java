/*
 * No-argument callback that MrbConversationProvider calls after each adapter update.
 */
package com.rennofen.user.mrb.ui.newmsg.data;

/**
 * 数据更新
 */
public interface MsgListDataUpdateListener {
    void change();
}
