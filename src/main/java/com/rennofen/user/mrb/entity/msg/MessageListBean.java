/*
 * Holds a snapshot of one IM conversation for the message list: types, ids, display name, avatar,
 * receive option, unread count, last message text and time. Every field is set once in the
 * constructor and there are no setters, so an update means building a new instance. hashCode uses
 * the same key as equals, so a HashSet or HashMap finds a row by its conversation even after its
 * unread count or last message has changed.
 */
package com.rennofen.user.mrb.entity.msg;

import java.io.Serializable;

/**
 * 消息列表的一个会话（由 IM 会话转换而来）。两个实例的 conversationID 相同即视为同一会话。
 */
public class MessageListBean implements Serializable {
    private int type;
    private String conversationID;
    private int conversationType;
    private String userID;
    private String groupID;
    private String showName;
    private String faceUrl;
    private int recvOpt;
    private int unreadCount;
    private String lastMessage;
    // 最后一条消息的时间戳（秒）
    private long time;

    public MessageListBean(int type, String conversationID, int conversationType, String userID, String groupID,
                           String showName, String faceUrl, int recvOpt, int unreadCount, String lastMessage, long time) {
        this.type = type;
        this.conversationID = conversationID;
        this.conversationType = conversationType;
        this.userID = userID;
        this.groupID = groupID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.recvOpt = recvOpt;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns false whenever this instance's id is null, even if the argument is also null. A
     * non-null id is compared with String.equals, so "abc" matches only "abc".
     */
    public boolean equalsConversationID(String conversationID) {
        return this.conversationID != null && this.conversationID.equals(conversationID);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because equalsConversationID rejects a null id, two distinct instances that both have a
        // null conversationID are not equal. The same instance still equals itself through the
        // identity check above.
        return o instanceof MessageListBean && equalsConversationID(((MessageListBean) o).conversationID);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, and beans with equal ids always share a hash, as equals requires.
        return conversationID == null ? 0 : conversationID.hashCode();
    }
}
