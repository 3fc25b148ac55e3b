/*
 * Shows a list of followed stores that the user can pull to refresh and page through, inside a
 * container that switches between loading, empty, error and content views. obtainData and
 * pull-down call loadData(true), pull-up calls loadData(false), and loadData passes that flag
 * unchanged to the presenter's queryStore. Results come back through showContent or showError with
 * the same flag, which decides whether the refresh or the load-more indicator is stopped. Content
 * is drawn by swapping the DelegateAdapter's sub-adapters for those the presenter builds from the
 * list. So initView must create the adapter before any result arrives.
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
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.mine.FocusStoreContract;
import com.rennofen.user.mrb.entity.mine.FocusStoreModel;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FocusStoreFragment extends LoadRefreshFragment<FocusStoreContract.View,FocusStoreContract.Presenter> implements FocusStoreContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once in initRecyclerView and kept for every result; showContent replaces its
     * sub-adapters instead of building a new adapter.
     */
    DelegateAdapter delegateAdapter;

    @Override
    protected boolean isMultiFragment() {
        // Besides returning true, this registers the loading, empty and error views and the reload
        // action; the empty view takes an icon, a message and button text from resources.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload from the empty or error view shows the loading state again, then
                // fetches the first page.
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(),new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.md_icon,R.string.focus_ept,R.string.focus_ept_btn,false,11),new ErrorViewCallback());

        return true;
    }

    @Override
    protected void initEvent() {

    }


    @Override
    public boolean initView(@Nullable Bundle savedInstanceState) {

        setRefreshLayout(refreshLayout);

        // Pull-down starts again from the first page (true); the pull-up listener below asks for
        // the next page (false).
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

    private void initRecyclerView(){
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // This pool belongs to this RecyclerView alone and keeps up to 40 recycled views of view
        // type 0.
        recycledViewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        // On the first load the full loading state is shown before the request goes out.
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public FocusStoreContract.Presenter createPresenter() {
        return new FocusStoreContract.Presenter();
    }

    // load states: 1 loading, 2 empty, 3 error, 4 content
    @Override
    public void showLoading(boolean isRefresh) {
        // State 1 is shown whatever isRefresh is, so every call replaces the list with the loading
        // view.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, List<FocusStoreModel> list) {

        // Only the indicator that matches the request is stopped: a refresh result ends the
        // pull-down animation, and a page result ends the load-more animation.
        if(isRefresh){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }

        // An empty list switches to state 2 and leaves the adapters as they are, whether the list
        // came from a refresh or from a later page.
        if(list.size() == 0){
            showLoadWithConvertor(2);
            return;
        }

        showLoadWithConvertor(4);
        // setAdapters drops the previous sub-adapters, and notifyDataSetChanged redraws the whole
        // list from the new ones.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(list));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean isRefresh, int status, String errMessage) {

        // A failed refresh replaces the screen with the error state. A failed page only shows the
        // message as a toast and keeps the items already shown.
        if(isRefresh){
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        }else{
            refreshLayout.finishLoadMore();
            showToast(errMessage);
        }

    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().queryStore(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }



}
