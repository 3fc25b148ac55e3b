/*
 * Subclass of TIMMessage whose getMsgId returns the ID stored through setMyMsgId, or null before
 * one is set.
 */
package com.rennofen.user.mrb.entity.msg;

import com.tencent.imsdk.TIMMessage;

/**
 * 描述: 可设置自己的消息id
 */
public class MyTIMMessage extends TIMMessage {
    private String myMsgId;

    public String getMyMsgId() {
        return myMsgId;
    }

    public void setMyMsgId(String myMsgId) {
        this.myMsgId = myMsgId;
    }

    @Override
    public String getMsgId() {
        return myMsgId;
    }
}
