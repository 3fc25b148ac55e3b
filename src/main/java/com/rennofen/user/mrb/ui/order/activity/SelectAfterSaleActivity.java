/*
 * Lists the after-sale entries of one project so the user can pick one; the project arrives as the
 * "projectInfoBean" extra. obtainData shows the loading state and asks the presenter for the
 * entries by project id, and the presenter answers through showContent or showError. The list
 * arrives whole: loadData ignores its flag and sends no page, and pull-to-refresh and load-more
 * are switched off after their listeners are set. The presenter builds the sub-adapters from the
 * entries, and this activity installs them in the DelegateAdapter.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.SelectAfterSaleContract;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

@Route(path = "/project/refund_after")
public class SelectAfterSaleActivity extends BaseTopActivity<SelectAfterSaleContract.View, SelectAfterSaleContract.Presenter> implements SelectAfterSaleContract.View {


    @Autowired(name = "projectInfoBean")
    ProjectInfoBean mProjectInfoBean;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    DelegateAdapter delegateAdapter;

    @Override
    protected void initEvent() {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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

        // The reload action shows the loading state itself before asking again, because loadData
        // does not.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(),
                new EmptyViewCallback(),
                new ErrorViewCallback());
        // Both gestures are off, so the listeners set above run only if these are turned back on.
        refreshLayout.setEnableRefresh(false);// 是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);// 是否启用上拉加载功能
    }


    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0, against 4 on the refund list.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public SelectAfterSaleContract.Presenter createPresenter() {
        return new SelectAfterSaleContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_after_sale;
    }

    @Override
    public void showLoading(boolean isAdmin) {
        // Unlike the refund list, the loading state is shown whatever the flag says.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isAdmin, List<AfterSaleModel> entities) {

        // Emptiness is judged from the entities argument here. A null or empty list shows code 2
        // and leaves the earlier adapters in place.
        if (entities != null && entities.size() > 0) {
            showLoadWithConvertor(4);
            initAdapter(entities);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isAdmin, int errorType, String errorInfo) {
        // Every error shows code 3 plus a toast with the message, whatever the flag says.
        showLoadWithConvertor(3);
        showToast(errorInfo);
    }

    private void initAdapter(List<AfterSaleModel> entities) {
        // setAdapters replaces every earlier sub-adapter with the presenter's list.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(entities));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The flag is ignored, and mProjectInfoBean must be non-null because its id is read
        // without a check.
        getPresenter().getAfterSales(mProjectInfoBean.getId());
    }
}
