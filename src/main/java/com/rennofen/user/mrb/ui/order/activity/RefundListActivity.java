/*
 * Shows a paged list of refunds: pull-to-refresh reloads page 1, pull-up asks for the next page,
 * and the presenter answers through showContent or showError. The page field is shared by the two
 * listeners, loadData and the error path, and the error path rolls it back when a later page
 * fails. The boolean passed along every call (isAdmin) is true for a first-page load and false for
 * a load-more, and it picks which SmartRefreshLayout animation is finished. Screen states are sent
 * as codes to showLoadWithConvertor, whose loading, empty and error views are registered in
 * initView, and a refund-revoke bus event forces a reload from page 1.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.RefundContract;
import com.rennofen.user.mrb.entity.order.RefundEntity;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Collections;
import java.util.List;

/**
 * 退款列表页面
 */
@Route(path = "/project/refund_list")
public class RefundListActivity extends BaseTopActivity<RefundContract.View, RefundContract.Presenter> implements RefundContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    DelegateAdapter delegateAdapter;
    /**
     * Page number sent to the presenter. It starts at 1, is raised before each load-more and is
     * lowered again if that load fails, so after a failed request for page 3 it reads 2 and the
     * next pull-up asks for page 3 again.
     */
    int page = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        setRefreshLayout(mRefreshLayout);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);
            }
        });

        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }
        });
        initRecyclerView();

        // Registers the loading, empty and error views over the refresh layout through the
        // application's converter; the reload action asks again as a first-page load with the
        // current page value.
        setLoadService(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.ic_def_empty, R.string.refund_empty),
                new ErrorViewCallback());
    }


    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 4 recycled views of view type 0, in a pool used only by this RecyclerView.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        loadData(true);
    }

    @NonNull
    @Override
    public RefundContract.Presenter createPresenter() {
        return new RefundContract.Presenter();
    }

    @Override
    public void showLoading(boolean isAdmin) {
        // Only first-page loads show the full-screen loading state; load-more requests show none.
        if (!isAdmin) return;
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isAdmin, List<RefundEntity> entities) {
        if (isAdmin) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Emptiness is judged from the presenter's list, not from entities, and the single
        // sub-adapter is rebuilt by the presenter on each call.
        if (getPresenter().getRefundEntityList().size() == 0)
            showLoadWithConvertor(2);
        else {
            showLoadWithConvertor(4);
            delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initRefundAdapter()));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean isAdmin, int errorType, String errorInfo) {
        if (isAdmin) {
            showLoadWithConvertor(3);
            mRefreshLayout.finishRefresh();
        } else {
            // Undoes the increment made by the load-more listener, so a retry requests the same
            // page.
            page--;
            // Passing false ends the load-more animation as failed.
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void loadData(boolean isAdmin) {
        // Sends whatever page holds now, so callers must set page before calling.
        getPresenter().getProjectRefundList(isAdmin, page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_list;
    }

    /**
     * Runs on the main thread when a refund is revoked and reloads as a first-page load. page is
     * set back to 1 first.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_REFUND_REVOKE")}, thread = EventThread.MAIN_THREAD)
    public void refundRevoke(String s) {
        page = 1;
        loadData(true);
    }
}
