/*
 * Stand-in for TUIKit's ChatLayout (see com.tencent.qcloud.tim.uikit.TUIKit): a chat with one user or
 * group through the IM SDK. It shows the conversation's messages and sends what is typed.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputEntranceLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int HISTORY_COUNT = 20;

    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputEntranceLayout mInputEntranceLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mChatInfo != null && !msg.isSelf() && mChatInfo.getId().equals(isGroup() ? msg.getGroupID() : msg.getUserID())) {
                mMessageLayout.addMessage(msg);
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_chat_layout, this);
        mTitleBar = (TitleBarLayout) findViewById(R.id.chat_title_bar);
        mMessageLayout = (MessageLayout) findViewById(R.id.chat_message_layout);
        mInputEntranceLayout = (InputEntranceLayout) findViewById(R.id.chat_input_entrance);
        mInputLayout = (InputLayout) findViewById(R.id.chat_input_layout);
    }

    public void initDefault() {
        mInputLayout.findViewById(R.id.send_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    /**
     * Sets the title and shows the latest messages of the conversation.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBar.getMiddleTitle().setText(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        // Group chats open empty in this stub, because history is fetched only for one-to-one
        // chats; TUIKit's own ChatLayout also loads a group's recent messages.
        if (isGroup()) {
            return;
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<V2TIMMessage> oldestFirst = new ArrayList<>(messages);
                        Collections.reverse(oldestFirst);
                        mMessageLayout.setMessages(oldestFirst);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public InputEntranceLayout getInputEntranceLayout() {
        return mInputEntranceLayout;
    }

    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
    }

    private boolean isGroup() {
        return mChatInfo.getType() == TIMConversationType.Group.value();
    }

    private void sendText() {
        String text = mInputLayout.getInputText().getText().toString();
        if (mChatInfo == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        mInputLayout.getInputText().setText("");
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : mChatInfo.getId(),
                isGroup() ? mChatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        mMessageLayout.addMessage(sent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
