/*
 * Shows the user's followed beauticians as a paged list with pull-to-refresh and load-more.
 * isMultiFragment registers the load-state service, including a custom empty view and a reload
 * action. initView connects the refresh gestures to loadData and prepares the vlayout
 * RecyclerView. The presenter's queryBeautician answers with a paged BaseModel2 through
 * showContent, which sets the state view and load-more availability and replaces the adapters. It
 * answers through showError on failure.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.mine.FocusBeauticianContract;
import com.rennofen.user.mrb.entity.mine.FocusBeauticianModel;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的关注
 */

public class FocusBeauticianFragment extends LoadRefreshFragment<FocusBeauticianContract.View,FocusBeauticianContract.Presenter>
                            implements FocusBeauticianContract.View{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DelegateAdapter delegateAdapter;
    /**
     * Holds the adapters from the latest result; each showContent replaces the list.
     */
    List<DelegateAdapter.Adapter> mAdapters;

    @Override
    protected boolean isMultiFragment() {
        // Unlike initView, this registers the load service without a target view. Its reload
        // action shows loading and requests the first page again.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //请求失败，点击重新请求
                showLoading(false);
                loadData(true);
            }
        },MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback()
                , new EmptyViewCallback(R.mipmap.md_icon,R.string.beautician_ept,R.string.beautician_ept_btn,false,12), new ErrorViewCallback());
        return true;
    }

    @Override
    public boolean initView(@Nullable Bundle savedInstanceState) {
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
        return false;
    }



    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        /**
         * 设定缓存池中缓存的ViewHolder数量
         */
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        // Shows code 1 before the first request so the loading view is up until the answer comes.
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public FocusBeauticianContract.Presenter createPresenter() {
        return new FocusBeauticianContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Ignores the flag, so any call shows the code 1 state.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, BaseModel2<List<FocusBeauticianModel>> model) {
        // Code 4 is shown when there is at least one record, and code 2 when the model is null or
        // its records are empty.
        if (model != null && model.getRecords().size() != 0){
            showLoadWithConvertor(4);
        }else {
            showLoadWithConvertor(2);
        }

        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Load-more stays on only while pages remain: current 1 of 3 keeps it enabled, current 3
        // of 3 disables it.
        if(model.getCurrent() >= model.getPages()){
            refreshLayout.setEnableLoadMore(false);//全部加载完毕
        }else {
            refreshLayout.setEnableLoadMore(true);//能加载更多
        }
        initAdapter(model.getRecords());
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // A refresh failure stops the header and shows code 3. A load-more failure stops the
        // footer and shows the message as a toast, keeping the list.
        if(pullToRefresh){
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        }else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    private void initAdapter(List<FocusBeauticianModel> records) {
        // The adapters are rebuilt from this result's records and replace all earlier ones before
        // the redraw.
        mAdapters = getPresenter().initModuleAdapter(records);
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Only the refresh flag is passed, so the presenter decides which page to fetch.
        getPresenter().queryBeautician(pullToRefresh);
    }

    @Override
    public int getLayoutId(){
        return R.layout.layout_ptr;
    }


    @Override
    protected void initEvent() {

    }

}
