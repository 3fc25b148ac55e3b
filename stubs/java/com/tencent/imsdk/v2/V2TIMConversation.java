/*
 * Stand-in for the Tencent IM SDK's V2TIMConversation (see V2TIMManager): one conversation of the
 * login user, with its messages in sending order.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    /** The peer's user id for C2C, the group id for a group. */
    private final String peerID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;

    V2TIMConversation(int type, String peerID) {
        this.type = type;
        this.peerID = peerID;
    }

    static String idOf(int type, String peerID) {
        return (type == V2TIM_C2C ? "c2c_" : "group_") + peerID;
    }

    public String getConversationID() {
        return idOf(type, peerID);
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? peerID : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? peerID : null;
    }

    /** The peer's nickname when it is known, otherwise its id. */
    public String getShowName() {
        V2TIMUserFullInfo profile = type == V2TIM_C2C ? V2TIMManager.getInstance().getProfile(peerID) : null;
        return profile != null && profile.getNickName() != null ? profile.getNickName() : peerID;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo profile = type == V2TIM_C2C ? V2TIMManager.getInstance().getProfile(peerID) : null;
        return profile != null ? profile.getFaceUrl() : null;
    }

    /** Always receives (the SDK's V2TIM_GROUP_RECEIVE_MESSAGE, 0). */
    public int getRecvOpt() {
        return 0;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
