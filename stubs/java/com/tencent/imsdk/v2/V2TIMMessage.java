/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage (see V2TIMManager): the served class wraps a
 * message held by the native library; this one holds its fields itself.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private static int sequence;

    String msgID;
    long timestamp;
    String sender;
    /** C2C receiver as given to sendMessage; getUserID answers the other side for the login user. */
    String receiver;
    String groupID;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMImageElem imageElem;
    V2TIMCustomElem customElem;

    public V2TIMMessage() {
    }

    static synchronized String nextMsgID() {
        return "msg-" + (++sequence);
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds, as the SDK gives them. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        if (groupID != null || sender == null) {
            return null;
        }
        return sender.equals(V2TIMManager.getInstance().getLoginUser()) ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
