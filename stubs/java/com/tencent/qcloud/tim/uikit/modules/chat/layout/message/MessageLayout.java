/*
 * Stand-in for TUIKit's MessageLayout (see com.tencent.qcloud.tim.uikit.TUIKit): the chat's messages,
 * oldest at the top, others' on the left and one's own on the right. The stand-in draws text bubbles
 * only: no avatars, names, times or tips, so those style settings are kept without effect.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<V2TIMMessage> mMessages = new ArrayList<>();
    private Drawable mLeftBubble;
    private Drawable mRightBubble;
    private int mLeftFontColor;
    private int mRightFontColor;
    private int mFontSize;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    /** Shows these messages, given oldest first. */
    public void setMessages(List<V2TIMMessage> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(mMessages.size() - 1);
    }

    public void addMessage(V2TIMMessage message) {
        mMessages.add(message);
        getAdapter().notifyItemInserted(mMessages.size() - 1);
        scrollToPosition(mMessages.size() - 1);
    }

    public void setAvatarRadius(int radius) {
    }

    public void setAvatarSize(int[] size) {
    }

    public void setLeftNameVisibility(int visibility) {
    }

    public void setRightNameVisibility(int visibility) {
    }

    public void setChatTimeFontSize(int size) {
    }

    public void setTipsMessageBubble(Drawable bubble) {
    }

    public void setTipsMessageFontSize(int size) {
    }

    public void setTipsMessageFontColor(int color) {
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
    }

    public void setChatContextFontSize(int size) {
        mFontSize = size;
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        mRightFontColor = color;
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuikit_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            V2TIMMessage message = mMessages.get(position);
            boolean self = message.isSelf();
            holder.content.setText(MessageInfo.textOf(message));
            ((FrameLayout.LayoutParams) holder.content.getLayoutParams()).gravity = self ? Gravity.END : Gravity.START;
            Drawable bubble = self ? mRightBubble : mLeftBubble;
            if (bubble != null && bubble.getConstantState() != null) {
                holder.content.setBackground(bubble.getConstantState().newDrawable().mutate());
            }
            int color = self ? mRightFontColor : mLeftFontColor;
            if (color != 0) {
                holder.content.setTextColor(color);
            }
            if (mFontSize > 0) {
                holder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize);
            }
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView content;

        MessageHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.message_content);
        }
    }
}
