/*
 * Lists the user's collected items with pull-to-refresh and load-more, and falls back to
 * recommended projects when the collection comes back empty. Requests go through the presenter:
 * getCollectGoods for collections, or queryRecommProject once isService is set. Results return
 * through showContent or showContentService, which swap the adapters of the single
 * DelegateAdapter. A load-state service over the refresh layout switches among loading, empty,
 * error and content views. A BUS_TAG_COLLECT event on the main thread switches back to the
 * collection list and reloads it.
 */
package com.rennofen.user.mrb.ui.mine.act;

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
import com.rennofen.user.mrb.contract.mine.CollectContract;
import com.rennofen.user.mrb.entity.mine.CollectionModel;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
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

import java.util.List;

@Route(path = "/mine/collection")
public class CollectionActivity extends BaseTopActivity<CollectContract.View, CollectContract.Presenter> implements CollectContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Chooses loadData's data source. It is set when the collection comes back empty and cleared
     * by a collect event.
     */
    boolean isService = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flag reaches showContent or showContentService: true clears the adapter and
                // ends the refresh, false only ends the load-more.
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        initRecyclerView();

        // A reload from the load-state view shows loading again and restarts with a refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());

    }

    @Override
    protected void initEvent() {

    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 40 recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @Override
    @NonNull
    public CollectContract.Presenter createPresenter() {
        return new CollectContract.Presenter();
    }

    @Override
    public void showLoading(boolean isShow) {
        // isShow is ignored, so every caller gets the same load state.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, List<CollectionModel> enners) {
        if (isRefresh) {
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty result, from refresh or load-more, switches to recommended projects. Refresh is
        // disabled and a refreshing recommendation query is sent, and from then on loadData
        // follows isService.
        if (enners.size() == 0) {
//            显示推荐项目
            isService = true;
            refreshLayout.setEnableRefresh(false);
            getPresenter().queryRecommProject(true);
        } else {
            refreshLayout.setEnableRefresh(true);
            showLoadWithConvertor(4);
            delegateAdapter.setAdapters(getPresenter().initCollectionAdapter(enners));
            delegateAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError(boolean isRefresh, int pageSize, String msg) {
        // A failed refresh changes the load state and toasts; a failed load-more keeps the list
        // and only toasts.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
            showToast(msg);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    @Override
    public void showContentService(boolean isRefresh, List<StoreProjectEntity> enners) {
        if (isRefresh) {
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty recommendation list binds no adapters and only changes the load state.
        if (enners.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            delegateAdapter.setAdapters(getPresenter().initServiceAdapter(enners));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isService) {
            getPresenter().queryRecommProject(isRefresh);
        } else {
            getPresenter().getCollectGoods(isRefresh);
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_COLLECT")},
            thread = EventThread.MAIN_THREAD)
    public void collectProject(String Tag) {
        // Clearing isService before loadData makes the reload query collections again. Refresh
        // stays disabled until showContent receives a non-empty list.
        isService = false;
        loadData(true);
    }
}
