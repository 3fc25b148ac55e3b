/*
 * Shows the user's subscribed items in a vlayout list with pull-to-refresh and load-more, and
 * switches to a recommendation list when the subscription query comes back empty. Loading goes
 * through the presenter, which answers through showContent, showContentService or showError; each
 * of these first ends the pending refresh or load-more. The isService flag is the shared state
 * that picks which presenter query loadData makes, and whole-page states are set through
 * showLoadWithConvertor.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.mine.SubscribeContract;
import com.rennofen.user.mrb.entity.mine.CollectionModel;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅：订阅（降价提醒）的项目列表，可取消订阅；没有订阅时显示推荐项目。
 */
@Route(path = "/mine/subscribe")
public class SubscribeActivity extends BaseTopActivity<SubscribeContract.View, SubscribeContract.Presenter>
        implements SubscribeContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    DelegateAdapter delegateAdapter;
    /** true：订阅为空，列表显示推荐项目 */
    boolean isService = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        titlebar = findViewById(R.id.titlebar);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Pull-down asks for the first page and pull-up for the next; both go through loadData, so
        // they follow the current isService mode.
        setRefreshListener(layout -> loadData(true));
        setLoadMoreListener(layout -> loadData(false));
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // The retry action of the load-service page shows the loading state and then repeats the
        // first-page load.
        setLoadService(refreshLayout, (View v) -> {
            showLoading(false);
            loadData(true);
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public SubscribeContract.Presenter createPresenter() {
        return new SubscribeContract.Presenter();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Only showContent assigns isService, and only to true, so after one empty subscription
        // result every refresh, load-more and retry in this activity queries recommendations.
        if (isService) {
            getPresenter().queryRecommProject(isRefresh);
        } else {
            getPresenter().querySubscribePage(isRefresh);
        }
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, List<CollectionModel> list) {
        // list must be non-null, since its size is read right after the refresh state is closed.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty page, even one from load-more, switches modes: refresh is turned off and a
        // first page of recommendations is requested at once.
        if (list.size() == 0) {
            // 没有订阅：改为加载推荐项目
            isService = true;
            refreshLayout.setEnableRefresh(false);
            getPresenter().queryRecommProject(true);
        } else {
            refreshLayout.setEnableRefresh(true);
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(getPresenter().initCollection(list));
            // setAdapters replaces every sub-adapter with the single one the presenter builds from
            // this list.
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showContentService(boolean isRefresh, List<StoreProjectEntity> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty recommendation list shows page state 2 instead of rows.
        if (list.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            delegateAdapter.setAdapters(getPresenter().initServiceAdapter(list));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        // Only a failed refresh replaces the page with state 3; a failed load-more keeps the rows
        // already shown. The message is toasted in both cases.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
        showToast(msg);
    }
}
