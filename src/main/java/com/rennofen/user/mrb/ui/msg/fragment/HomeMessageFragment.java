/*
 * Shows the conversation list. A SmartRefreshLayout is set up for pull-to-refresh and auto
 * load-more, and both, like the load-service retry, call loadData, which asks the presenter for
 * messages. The presenter builds the adapter over mDataLists and calls back into showContent,
 * updateList, updateMessage and remove, which all edit that one list and redraw it in full. The
 * list is merged by equals and kept sorted newest first. The presenter's conversation listener is
 * registered on each resume and released in onDestroy.
 */
package com.rennofen.user.mrb.ui.msg.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.msg.HomeMessageContract;
import com.rennofen.user.mrb.entity.msg.MessageListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class HomeMessageFragment extends LoadRefreshFragment<HomeMessageContract.View, HomeMessageContract.Presenter> implements HomeMessageContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    ConversationLayout recyclerView;
    private BaseAdapter<MessageListBean> mAdapter;
    /**
     * A LinkedList so unmatched entries can be pushed to the front. Its order is then reset by the
     * sort in updateList.
     */
    private LinkedList<MessageListBean> mDataLists = new LinkedList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ConversationListAdapter mConversationListAdapter;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeMessageFragment newInstance() {

        Bundle args = new Bundle();

        HomeMessageFragment fragment = new HomeMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // The load service's retry action reloads from the first page.
        setLoadService(refreshLayout, views ->
                        loadData(true),
                MrbApplication.getInstance().getLoadConverter());
        setLoadMoreListener(refreshLayout -> loadData(false));
        setRefreshListener(refreshLayout -> loadData(true));
        mConversationListAdapter = new ConversationListAdapter();

        // The list view shows mAdapter, the presenter's adapter over mDataLists, on which
        // showContent, updateList, updateMessage and remove act.
        mAdapter = getPresenter().initMsgApater(mDataLists);
        recyclerView.getConversationList().setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        // Converter state codes in this class: 1 before the first load, 3 for a full-page error, 2
        // for an empty list and 4 for a non-empty one.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public HomeMessageContract.Presenter createPresenter() {
        return new HomeMessageContract.Presenter();
    }

    @Override
    public void showError(boolean isFull, int code, String message) {
        // A full-page error replaces the content with state 3. Any other error only shows a toast
        // and keeps the rows already shown.
        if (isFull) {
            showLoadWithConvertor(3);
        } else {
            showToast(message);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getAllMsgLists(isRefresh);
    }

    @Override
    public void showContent(boolean isRefresh, List<MessageListBean> dataLists) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Pages, and new conversations (the presenter hands them here too, with the last load's
        // flag), are merged by conversation into the shown list rather than replacing it.
        updateList(dataLists);
        // The state depends on the merged list, not on this page. For example, a load-more that
        // returns nothing while 10 rows are shown still gets state 4.
        showLoadWithConvertor(mDataLists.isEmpty() ? 2 : 4);
    }

    @Override
    public void updateList(List<MessageListBean> dataLists) {
        if (null != dataLists) {
            // For each incoming bean, searches the shown list linearly for an equal entry and
            // replaces it in place, or adds the bean at the front. If two equal beans arrive in
            // one batch, the later one replaces the earlier.
            for (MessageListBean mDate : dataLists) {
                boolean isInsert = false;
                for (int i = 0; i < mDataLists.size(); i++) {
                    if (mDataLists.get(i).equals(mDate)) {
                        mDataLists.set(i, mDate);
                        isInsert = true;
                        break;
                    }
                }
                if (!isInsert) {
                    mDataLists.addFirst(mDate);
                }
            }
            // Sorts by getTime in descending order, so times 5, 9, 7 become 9, 7, 5.
            // Collections.sort is stable, so equal times keep their order.
            Collections.sort(mDataLists, new Comparator<MessageListBean>() {
                @Override
                public int compare(MessageListBean o1, MessageListBean o2) {
                    return o1.getTime() > o2.getTime() ? -1 : (o1.getTime() < o2.getTime() ? 1 : 0);
                }
            });
            // The adapter is null until initView has run, so a callback before then only changes
            // the list.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Leaves mDataLists as it is. It redraws the whole list only when bean equals an entry already
     * shown, and does nothing otherwise.
     */
    public void updateMessage(MessageListBean bean) {
        for (int i = 0; i < mDataLists.size(); i++) {
            if (mDataLists.get(i).equals(bean)) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void remove(String conversationID) {
        // Removes only the first entry with that conversation ID. The break is required, because
        // going on iterating after remove would throw ConcurrentModificationException.
        for (MessageListBean mDataList : mDataLists) {
            if (mDataList.equalsConversationID(conversationID)) {
                mDataLists.remove(mDataList);
                break;
            }
        }
        // Redraws even when no entry matched.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().registerTxConversationListener();
    }

    @Override
    public void onDestroy() {
        getPresenter().unRegisterTxConversationListener();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_message;
    }
}
