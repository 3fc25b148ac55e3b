/*
 * Stand-in for TUIKit's MessageInfo (see com.tencent.qcloud.tim.uikit.TUIKit): a message as the kit
 * shows it.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final String extra;
    private boolean read;

    public MessageInfo(V2TIMMessage message) {
        extra = textOf(message);
    }

    /** The text a list shows for a message. */
    public static String textOf(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            default:
                return "[自定义消息]";
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
