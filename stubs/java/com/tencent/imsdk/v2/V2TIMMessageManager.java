/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (see V2TIMManager). A sent message is stored
 * in the sender's and the receiver's conversations; nobody answers, so a chat holds what was sent in
 * this process. A message to the login user reaches the advanced message listeners.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.setText(text);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    /**
     * Sends to userID, or to groupID when it is set; the result comes through the callback.
     */
    public String sendMessage(final V2TIMMessage message, String userID, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored in this stub, whereas the SDK
        // uses onlineUserOnly to send a message that is not stored for users who are offline and
        // offlinePushInfo for the push those users get; the callback's onProgress is never called
        // here either.
        final String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (groupID == null && (userID == null || userID.isEmpty())) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid parameters");
            return null;
        }
        message.msgID = V2TIMMessage.nextMsgID();
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = sender;
        message.receiver = userID;
        message.groupID = groupID;
        V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
        if (groupID != null) {
            conversations.append(sender, V2TIMConversation.V2TIM_GROUP, groupID, message, false);
        } else {
            conversations.append(sender, V2TIMConversation.V2TIM_C2C, userID, message, false);
            if (!userID.equals(sender)) {
                conversations.append(userID, V2TIMConversation.V2TIM_C2C, sender, message, true);
            }
        }
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (sender.equals(message.receiver)) {
                    for (V2TIMAdvancedMsgListener listener : listeners) {
                        listener.onRecvNewMessage(message);
                    }
                }
            }
        });
        return message.msgID;
    }

    /**
     * Newest first, count messages sent before lastMsg (or the newest when lastMsg is null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
        final List<V2TIMMessage> page = new ArrayList<>();
        synchronized (conversations) {
            V2TIMConversation conversation = conversations.find(user, V2TIMConversation.V2TIM_C2C, userID);
            if (conversation != null) {
                int end = lastMsg == null ? conversation.messages.size() : indexOf(conversation.messages, lastMsg);
                for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                    page.add(conversation.messages.get(i));
                }
            }
        }
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(page);
            }
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_C2C, userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_GROUP, groupID, callback);
    }

    private void markRead(int type, String peerID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.getConversationManager().markRead(user, type, peerID);
        V2TIMManager.success(callback);
    }

    private static int indexOf(List<V2TIMMessage> messages, V2TIMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgID() != null && messages.get(i).getMsgID().equals(message.getMsgID())) {
                return i;
            }
        }
        return 0;
    }
}
