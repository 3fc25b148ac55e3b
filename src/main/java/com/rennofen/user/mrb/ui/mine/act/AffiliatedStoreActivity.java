/*
 * Shows a paged list of RecruitModel records, fetched through the presenter's getStorePage, in one
 * RecyclerView that a vlayout DelegateAdapter drives, with pull-to-refresh and load-more.
 * obtainData shows the loading state and asks for the first page. Refresh, load-more and a reload
 * tap on the error view all go through loadData. The presenter answers through showContent or
 * showError, which set the load state, end the running gesture and rebuild the sub-adapter list.
 * delegateAdapter only exists after initRecyclerView, so initView must run before the first
 * showContent reaches initAdapter.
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
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.mine.AffiliatedStoreContract;
import com.rennofen.user.mrb.entity.mine.RecruitModel;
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

/**
 * Registers the activity with ARouter, so navigating to this path opens it.
 */
@Route(path = "/mine/affiliatedstore")
public class AffiliatedStoreActivity extends BaseTopActivity<AffiliatedStoreContract.View, AffiliatedStoreContract.Presenter> implements AffiliatedStoreContract.View{
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once in initRecyclerView. Later it only receives new sub-adapter lists.
     */
    DelegateAdapter delegateAdapter;
    /**
     * Replaced as a whole on every showContent with the list the presenter builds.
     */
    List<DelegateAdapter.Adapter> mAdapters;

    @Override
    protected void initView(@Nullable Bundle bundle) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // A pull-down asks for the first page again (isRefresh true). A pull-up asks for the next
        // page (false).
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
        // Wraps refreshLayout with loading, empty and error views. A tap on reload shows the
        // loading view and then refetches from the first page.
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
        // With true, vlayout uses each sub-adapter's view types unchanged, so equal types share
        // recycled views.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // isRefresh is ignored, so any call shows the full loading view.
        showLoadWithConvertor(1);//loading
    }

    @Override
    public void showContent(boolean isRefresh, BaseModel2<List<RecruitModel>> baseModel) {
        // getRecords() must not be null. An empty page shows the empty view instead of the list.
        if (baseModel.getRecords().size() > 0) {
            showLoadWithConvertor(4);//content
        } else {
            showLoadWithConvertor(2);//empty
        }
        // Only the gesture that started this request is finished, so the other indicator keeps its
        // state.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // For example, current 3 of pages 3 turns load-more off, while current 1 of 3 turns it on.
        // If pages is 0, any current of 0 or more turns it off.
        if (baseModel.getCurrent() >= baseModel.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // All sub-adapters are rebuilt from this response's records. Whether earlier pages are
        // kept depends on what the presenter builds.
        initAdapter(baseModel.getRecords());
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // A failed refresh replaces the list with the error view. A failed load-more keeps the
        // rows already shown and only ends the gesture. Both show the message.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);//error
            showToast(msg);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    private void initAdapter(List<RecruitModel> recruitModelList) {
        mAdapters = getPresenter().initModuleAdapter(recruitModelList);
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The presenter keeps track of which page to request. The flag only says whether to start
        // over.
        getPresenter().getStorePage(isRefresh);
    }

    @NonNull
    @Override
    public AffiliatedStoreContract.Presenter createPresenter() {
        return new AffiliatedStoreContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_affiliatedstore;
    }
}
