/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager (see V2TIMManager): each user's
 * conversations, kept in memory for this process.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    private final Map<String, Map<String, V2TIMConversation>> conversationsByUser = new HashMap<>();
    private V2TIMConversationListener listener;

    public synchronized void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /**
     * Newest first; nextSeq is the index of the first conversation of the page.
     */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all;
        synchronized (this) {
            all = new ArrayList<>(conversationsOf(user).values());
        }
        Collections.sort(all, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                return Long.compare(o2.getLastMessage().getTimestamp(), o1.getLastMessage().getTimestamp());
            }
        });
        // The page is cut by position from the sorted list: nextSeq is clamped to the range 0 to
        // size, and a negative count gives an empty page. In the SDK, nextSeq is a cursor taken
        // from the previous page's result and starts at 0.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        final V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size());
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            conversationsOf(user).remove(conversationID);
        }
        V2TIMManager.success(callback);
    }

    synchronized V2TIMConversation find(String user, int type, String peerID) {
        return conversationsOf(user).get(V2TIMConversation.idOf(type, peerID));
    }

    /**
     * Adds the message to the user's conversation with the peer, creating it if needed; the login
     * user's listener hears of the new or changed conversation.
     */
    void append(String user, int type, String peerID, V2TIMMessage message, boolean unread) {
        final V2TIMConversation conversation;
        final boolean created;
        final V2TIMConversationListener current;
        synchronized (this) {
            String id = V2TIMConversation.idOf(type, peerID);
            Map<String, V2TIMConversation> conversations = conversationsOf(user);
            V2TIMConversation found = conversations.get(id);
            created = found == null;
            conversation = created ? new V2TIMConversation(type, peerID) : found;
            conversations.put(id, conversation);
            conversation.messages.add(message);
            if (unread) {
                conversation.unreadCount++;
            }
            current = user.equals(V2TIMManager.getInstance().getLoginUser()) ? listener : null;
        }
        notifyChange(current, conversation, created);
    }

    void markRead(String user, int type, String peerID) {
        V2TIMConversation conversation;
        V2TIMConversationListener current;
        synchronized (this) {
            conversation = conversationsOf(user).get(V2TIMConversation.idOf(type, peerID));
            if (conversation == null || conversation.unreadCount == 0) {
                return;
            }
            conversation.unreadCount = 0;
            current = listener;
        }
        notifyChange(current, conversation, false);
    }

    private void notifyChange(final V2TIMConversationListener current, V2TIMConversation conversation, final boolean created) {
        if (current == null) {
            return;
        }
        final List<V2TIMConversation> changed = Collections.singletonList(conversation);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (created) {
                    current.onNewConversation(changed);
                } else {
                    current.onConversationChanged(changed);
                }
            }
        });
    }

    private Map<String, V2TIMConversation> conversationsOf(String user) {
        Map<String, V2TIMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }
}
