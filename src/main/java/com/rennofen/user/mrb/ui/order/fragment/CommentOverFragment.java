/*
 * Shows the comments the user has already posted as a paged, pull-to-refresh list. Unlike the
 * pending list, it calls the API itself in loadData and keeps its own page counter, while the base
 * presenter does no loading. Each response is merged into mLists, the adapter is refreshed, and
 * the load-state view is set from what the list holds. Refresh, retry, first show and the bus
 * event after a comment is saved all restart at page one, and pulling up asks for the next page.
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
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.ui.order.adapter.CommentAdapter;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心：我已发表的评价
 */
public class CommentOverFragment extends LoadRefreshFragment<ActivityView, ViewTypePresenter<ActivityView>> {

    private static final int PAGE_SIZE = 20;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private final List<CommentBean> mLists = new ArrayList<>();
    private CommentAdapter mAdapter;
    /**
     * Holds the last page number requested, starting at 1. It is advanced before each load-more
     * request and stepped back if that request fails.
     */
    private int page;

    public static CommentOverFragment newInstance() {
        CommentOverFragment fragment = new CommentOverFragment();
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
        refreshLayout.setEnableAutoLoadMore(false);
        setRefreshListener(layout -> loadData(true));
        setLoadMoreListener(layout -> loadData(false));
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoadWithConvertor(1);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.dd_null_icon, R.string.comment_empty), new ErrorViewCallback());
        mAdapter = new CommentAdapter(mLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    public void obtainData() {
        showLoadWithConvertor(1);
        loadData(true);
    }

    /**
     * 分页获取已发表的评价
     */
    void loadData(final boolean isReset) {
        // For example, after pages 1 and 2 a load-more asks for page 3, while any reset goes back
        // to 1.
        page = isReset ? 1 : page + 1;
        // The request body is built from page and PAGE_SIZE, and the callback uses the isReset
        // value captured from this call.
        ApiHelper.getClient().request(ApiHelper.getService().getCommentedOrders(ApiHelper.pagedBody(page, PAGE_SIZE)),
                getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<CommentBean>>>>() {
                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel<BaseModel2<List<CommentBean>>> model) {
                        // A null data wrapper is treated like an empty page: nothing is added and
                        // no more data is marked.
                        List<CommentBean> records = model.getData() == null ? null : model.getData().getRecords();
                        if (isReset) {
                            mLists.clear();
                            refreshLayout.finishRefresh(0, true, records == null || records.size() < PAGE_SIZE);
                        } else {
                            // A short page, for example 7 of 20, ends load-more and marks no more
                            // data.
                            refreshLayout.finishLoadMore(0, true, records == null || records.size() < PAGE_SIZE);
                        }
                        if (records != null) {
                            mLists.addAll(records);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Passes 2 when the merged list is empty and 4 otherwise.
                        showLoadWithConvertor(mLists.isEmpty() ? 2 : 4);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (!isReset) {
                            // Undoes the advance made in loadData so the next pull-up asks for the
                            // same page again. For example, a failed request for page 3 leaves
                            // page at 2.
                            page--;
                            refreshLayout.finishLoadMore(0, false, false);
                        }
                        // The error's message is shown as a toast, and the view switches to state
                        // 3 on resets and load-more alike.
                        showToast(e.message);
                        showLoadWithConvertor(3);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 新的评价提交后刷新
     */
    @Subscribe(tags = {@Tag("BUS_TAG_UPDATE_COMMENT")}, thread = EventThread.MAIN_THREAD)
    public void onCommentSaved(Integer reservationId) {
        // Reloads from page one, whichever reservation the event names.
        loadData(true);
    }

    @NonNull
    @Override
    public ViewTypePresenter<ActivityView> createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    protected void initEvent() {
    }
}
