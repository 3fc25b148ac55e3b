/*
 * Wraps an instant-messaging V2TIMMessage together with an int display type that picks how the
 * message is shown. A bean either gets an explicit type, such as TYPE_TIME, from a constructor, or
 * derives one with refreshType after setV2TIMMessage has attached a message. Equality follows the
 * wrapped message ID, so two beans holding different message objects with the same ID compare
 * equal.
 */
package com.rennofen.user.mrb.entity.msg;

import android.support.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 描述: 封装会话消息
 */
public class MessageBean {

    /**
     * Display-type codes stored in type; the no-argument constructor leaves type at 0, which
     * matches none of them until setType or refreshType runs.
     */
    public static final int TYPE_TIME = 1;
    public static final int TYPE_LEFT_TEXT = 2;
    public static final int TYPE_RIGHT_TEXT = 3;
    public static final int TYPE_LEFT_IMG = 4;
    public static final int TYPE_RIGHT_IMG = 5;

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    private int type;
    private V2TIMMessage mV2TIMMessage;

    public MessageBean(int type) {
        this.type = type;
    }

    public MessageBean() {

    }

    public V2TIMMessage getV2TIMMessage() {
        return mV2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        mV2TIMMessage = v2TIMMessage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 按消息类型和发送者设置文本/图片消息的显示类型，其他类型不变
    public void refreshType(String selfSign) {
        // Needs setV2TIMMessage to have run and selfSign to be non-null, since both are
        // dereferenced; for example, a text message whose sender equals selfSign gets
        // TYPE_LEFT_TEXT, and any other sender gets TYPE_RIGHT_TEXT.
        switch (mV2TIMMessage.getElemType()){
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                type = selfSign.equals(mV2TIMMessage.getSender())?TYPE_LEFT_TEXT:TYPE_RIGHT_TEXT;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                type = selfSign.equals(mV2TIMMessage.getSender())?TYPE_LEFT_IMG:TYPE_RIGHT_IMG;
                break;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The IDs are compared only when both beans carry a message; otherwise this falls back to
        // Object identity.
        if (obj instanceof MessageBean && mV2TIMMessage != null && ((MessageBean) obj).getV2TIMMessage() != null) {
            return (((MessageBean) obj).getV2TIMMessage().getMsgID()).equals(mV2TIMMessage.getMsgID());
        }
        return super.equals(obj);
    }
}
