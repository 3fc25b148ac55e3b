/*
 * Stand-in for TUIKit's ConversationProvider (see com.tencent.qcloud.tim.uikit.TUIKit): the rows a
 * ConversationListAdapter shows.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private final List<ConversationInfo> mDataList = new ArrayList<>();
    private ConversationListAdapter mAdapter;

    public List<ConversationInfo> getDataSource() {
        return mDataList;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        List<ConversationInfo> copy = new ArrayList<>(dataSource);
        mDataList.clear();
        mDataList.addAll(copy);
        updateAdapter();
    }

    public void deleteConversation(int index) {
        if (index >= 0 && index < mDataList.size()) {
            mDataList.remove(index);
            updateAdapter();
        }
    }

    void attachAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
    }

    public void updateAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
