/*
 * Shows the appointments still waiting for a comment as a paged, pull-to-refresh list. Loading
 * goes through the presenter's getNoComment, which answers through showContent or showError.
 * showContent merges each page into mLists and sets the load-state view. A reset request clears
 * the list first and a load-more request appends to it. Refresh, retry, first show and the bus
 * event after a comment is saved are all resets. Each row's comment button opens the comment
 * screen for that appointment.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.CommentCenterContract;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.ui.order.activity.CommentProjectActivity;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.MrbDistanceTextView;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心：待评价的预约，点“评价”进入评价页
 */
public class CommentNoFragment extends LoadRefreshFragment<CommentCenterContract.View, CommentCenterContract.Presenter>
        implements CommentCenterContract.View {

    /**
     * A page shorter than this marks that no more data is left. For example, 12 rows on a reset
     * turn off further load-more.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter shows this list directly, and it is changed in place, so the adapter must be
     * notified after each change.
     */
    private final List<AppointmentDetailsBean> mLists = new ArrayList<>();
    private BaseAdapter<AppointmentDetailsBean> mAdapter;

    public static CommentNoFragment newInstance() {
        CommentNoFragment fragment = new CommentNoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        setRefreshLayout(refreshLayout);
        // Load-more runs only when the user pulls up, not automatically on reaching the bottom of
        // the list.
        refreshLayout.setEnableAutoLoadMore(false);
        setRefreshListener(layout -> loadData(true));
        setLoadMoreListener(layout -> loadData(false));
        // Retrying from the error view shows state 1 and reloads from the first page, the same as
        // obtainData.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoadWithConvertor(1);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.dd_null_icon, R.string.no_comment_empty), new ErrorViewCallback());

        mAdapter = new BaseAdapter<AppointmentDetailsBean>(mLists, R.layout.adapter_comment_no_comment) {
            @Override
            protected void convert(BaseHolder holder, AppointmentDetailsBean data) {
                holder.setText(R.id.tv_name, data.getProjectName())
                        .setText(R.id.tv_plat, data.getStoreName());
                ImageHelper.obtainImage(getContext(), data.getProjectImage(), (TTImageView) holder.getView(R.id.iv_project_image));
                ((MrbTagTextView) holder.getView(R.id.tv_type)).setType(data.getLabelType());
                ((MrbDistanceTextView) holder.getView(R.id.tv_distance)).setText(data.getDistanceMeters());
                // The lambda captures this row's data, so each bind replaces the listener with one
                // for the appointment now shown.
                holder.getView(R.id.tv_comment).setOnClickListener(
                        v -> CommentProjectActivity.startActivity(data.getId(), data.getProjectId()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        return false;
    }

    @Override
    public void obtainData() {
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public void loadData(boolean isReset) {
        getPresenter().getNoComment(isReset);
    }

    @Override
    public void showLoading(boolean isReset) {
    }

    @Override
    public void showContent(boolean isReset, Object model) {
        // This is an unchecked cast, so the presenter must deliver a List of
        // AppointmentDetailsBean or null.
        List<AppointmentDetailsBean> lists = (List<AppointmentDetailsBean>) model;
        if (isReset) {
            mLists.clear();
            // On a reset the old rows are dropped before the new page is added. A null or short
            // page, for example 5 of 20, also marks no more data.
            refreshLayout.finishRefresh(0, true, lists == null || lists.size() < PAGE_SIZE);
        } else {
            refreshLayout.finishLoadMore(0, true, lists == null || lists.size() < PAGE_SIZE);
        }
        if (lists != null) {
            mLists.addAll(lists);
        }
        mAdapter.notifyDataSetChanged();
        // The state comes from the merged list, not from this page: 2 when nothing is held and 4
        // otherwise. An empty load-more page after earlier rows still gives 4.
        showLoadWithConvertor(mLists.isEmpty() ? 2 : 4);
    }

    @Override
    public void showError(boolean isReset, int code, String msg) {
        showLoadWithConvertor(3);
    }

    /**
     * 评价提交后刷新待评价列表
     */
    @Subscribe(tags = {@Tag("BUS_TAG_UPDATE_COMMENT")}, thread = EventThread.MAIN_THREAD)
    public void onCommentSaved(Integer reservationId) {
        // Reloads from the first page, whichever reservation the event names.
        loadData(true);
    }

    @NonNull
    @Override
    public CommentCenterContract.Presenter createPresenter() {
        return new CommentCenterContract.Presenter();
    }

    @Override
    protected void initEvent() {
    }
}
