/*
 * Stand-in for TUIKit's ChatInfo (see com.tencent.qcloud.tim.uikit.TUIKit): who the chat is with.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String chatName;
    /** A TIMConversationType value. */
    private int type;
    private String id;
    private boolean topChat;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }
}
