/*
 * Message whose getMsgID reports the ID passed to setMsgId, kept in an inner MyTIMMessage created
 * by the constructor; it is null until set.
 */
package com.rennofen.user.mrb.entity.msg;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 描述: 可设置自己的消息id
 */
public class MyV2TIMMessage extends V2TIMMessage {

    private MyTIMMessage timMessage;
    private boolean canReadMsgID = true;
    public void setMsgId(String myMsgId){
        timMessage.setMyMsgId(myMsgId);
    }

    public MyV2TIMMessage(){
        timMessage = new MyTIMMessage();
    }

    @Override
    public String getMsgID() {
        return timMessage.getMsgId();
    }
}
