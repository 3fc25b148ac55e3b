/*
 * Shows a paged list of appeal records, fetched through the presenter's appealPage, in a
 * RecyclerView driven by a vlayout DelegateAdapter, with pull-to-refresh and load-more. obtainData
 * shows the loading view and requests the first page. Refresh, load-more and a reload tap all go
 * through loadData. The presenter answers with showContent, which gets a plain list, or with
 * showError. delegateAdapter is created in initRecyclerView, so initView must run before the first
 * showContent.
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
import com.rennofen.user.mrb.contract.mine.AppealRecordContract;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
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
 * 申诉记录
 */
@Route(path = "/mine/appeal_list")
public class AppealRecordActivity extends BaseTopActivity<AppealRecordContract.View,AppealRecordContract.Presenter> implements AppealRecordContract.View{
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once. Each response gives it a new set of sub-adapters.
     */
    DelegateAdapter delegateAdapter;
    @Override
    public void initView(@Nullable Bundle bundle) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // A pull-down starts over from the first page. A pull-up asks for the next page.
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
        // Adds loading, empty and error views around refreshLayout. Reload shows loading and
        // refetches the first page.
        setLoadService(refreshLayout,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        showLoading(false);
                        loadData(true);
                    }
                },
                MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(),
                new EmptyViewCallback(),
                new ErrorViewCallback());
    }
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the cached views of type 0 in this activity's own pool at 40.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }
    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public AppealRecordContract.Presenter createPresenter() {
        return new AppealRecordContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // isRefresh is ignored, so the full loading view always appears.
        showLoadWithConvertor(1);//loading
    }

    @Override
    public void showContent(boolean isRefresh, List<AppealRecordModel> list) {
        // list must not be null here. An empty result shows the empty view.
        if (list.size() > 0) {
            showLoadWithConvertor(4);//content
        } else {
            showLoadWithConvertor(2);//empty
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            int size = CollectionUtils.isEmpty(list)?0:list.size();
            boolean hasMore = false;
            if (size < 20){
                hasMore = true;
            }
            refreshLayout.finishLoadMore(0,true,hasMore);
        }
        // The presenter rebuilds all sub-adapters from this list, which replaces whatever was
        // shown.
        initAdapter(list);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // A failed refresh shows the error view. A failed load-more keeps the current rows and
        // only ends the gesture.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);//error
            showToast(msg);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    private void initAdapter(List<AppealRecordModel> adapterInfoList) {
        // Kept in a local variable, so the activity holds no reference to it besides
        // delegateAdapter.
        List<DelegateAdapter.Adapter> mAdapters = getPresenter().initModuleAdapter(adapterInfoList);
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The presenter tracks the page number. The flag only chooses a restart or the next page.
        getPresenter().appealPage(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_record;
    }

    /**
     * Overridden as empty, so no extra listeners are attached here.
     */
    @Override
    protected void initEvent() {

    }

}
