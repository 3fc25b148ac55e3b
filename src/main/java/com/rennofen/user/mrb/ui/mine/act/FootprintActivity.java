/*
 * Shows the user's paged browsing history in a pull-to-refresh list. Refresh and load-more both
 * call loadData, which asks the presenter for a page. The presenter answers through showContent or
 * showError, which close the refresh or load-more gesture and switch the load-service state. The
 * list is rendered by a DelegateAdapter whose sub-adapters are rebuilt from the data each time.
 * obtainData starts the first load.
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
import com.rennofen.user.mrb.contract.mine.FootprintContract;
import com.rennofen.user.mrb.entity.mine.BrowseHistoryModel;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 浏览足迹
 */
@Route(path = "/mine/footprint")
public class FootprintActivity extends BaseTopActivity<FootprintContract.View, FootprintContract.Presenter> implements FootprintContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DelegateAdapter delegateAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The refresh layout has to be registered before the refresh and load-more listeners are
        // set.
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down asks for the first page again.
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up asks for the next page.
                loadData(false);
            }
        });

        initRecyclerView();
        // Wraps the refresh layout with loading, empty and error views; a tap on reload shows
        // loading again and refreshes from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
    }

    private void initRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        /**
         * 需要复用相同类型 itemType 的 view 对象(比如轮播图中的 view 对象)，
         * 可以通过设置 RecycledViewPool 来实现，只要设置的 RecycledViewPool 是同一个，即可复用 view
         * setMaxRecycledViews (int viewType, int max) 方法设置某一类型 view 的最大个数。
         */
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        /**
         * delegateAdapter包含多个子Adapter
         */
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }


    @Override
    public void obtainData() {
        // Shows the loading state before the request so the first screen is never blank.
        showLoading(true);
        loadData(true);
    }

    /**
     * 这里实现create Presenter
     */
    @NonNull
    @Override
    public FootprintContract.Presenter createPresenter() {
        return new FootprintContract.Presenter();
    }


    @Override
    public void showLoading(boolean isRefresh) {
        // isRefresh is ignored; state 1 is used for every load.
        showLoadWithConvertor(1);
    }

    /**
     * 获取分页列表成功
     */
    @Override
    public void showContent(boolean isRefresh, List<BrowseHistoryModel> listData) {
        // A non-empty page picks state 4 and an empty one state 2, whether it came from a refresh
        // or a load-more.
        if (listData.size() > 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // The third argument is true when fewer than 20 items came back, so 12 gives true and
            // 20 gives false. When CollectionUtils.isEmpty holds, the count is taken as 0.
            refreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(listData) ? 0 : listData.size()) < 20);
        }
        // The grid is rebuilt from the list passed in, whatever page it came from.
        initAdapter(listData);
    }

    @Override
    public void showError(boolean isRefresh, int resultCode, String errMsg) {
        // A failed refresh switches the page to error state 3; a failed load-more only ends the
        // gesture and keeps the items already shown.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
            showToast(errMsg);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errMsg);
        }
    }

    private void initAdapter(List<BrowseHistoryModel> listData) {
        // Replaces every sub-adapter with the set the presenter builds for this list.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(listData));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean refresh) {
        // The presenter decides from the flag whether to restart at the first page or fetch the
        // next.
        getPresenter().browseHistoryPage(refresh);
    }

}
