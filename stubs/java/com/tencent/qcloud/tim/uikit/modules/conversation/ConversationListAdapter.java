/*
 * Stand-in for TUIKit's ConversationListAdapter (see com.tencent.qcloud.tim.uikit.TUIKit): shows a
 * ConversationProvider's rows: name, time, last message, unread count.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ViewHolder> {
    private ConversationProvider mProvider;
    ConversationListLayout mListLayout;

    public void setDataProvider(ConversationProvider provider) {
        mProvider = provider;
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuikit_conversation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ConversationInfo info = mProvider.getDataSource().get(position);
        holder.title.setText(info.getTitle());
        holder.lastMessage.setText(info.getLastMessage() != null ? info.getLastMessage().getExtra() : "");
        holder.time.setText(info.getLastMessageTime() > 0 ? formatTime(info.getLastMessageTime() * 1000) : "");
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        if (mListLayout != null) {
            setTextSize(holder.title, mListLayout.mTopTextSize);
            setTextSize(holder.lastMessage, mListLayout.mBottomTextSize);
            setTextSize(holder.time, mListLayout.mDateTextSize);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListLayout != null && mListLayout.mOnItemClickListener != null) {
                    mListLayout.mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListLayout != null && mListLayout.mOnItemLongClickListener != null) {
                    mListLayout.mOnItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProvider == null ? 0 : mProvider.getDataSource().size();
    }

    private static void setTextSize(TextView view, int sp) {
        if (sp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /** Today's messages show the time, older ones the date. */
    private static String formatTime(long millis) {
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView lastMessage;
        final TextView unread;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.conversation_title_text);
            time = (TextView) itemView.findViewById(R.id.conversation_time);
            lastMessage = (TextView) itemView.findViewById(R.id.conversation_last_msg);
            unread = (TextView) itemView.findViewById(R.id.conversation_unread);
        }
    }
}
