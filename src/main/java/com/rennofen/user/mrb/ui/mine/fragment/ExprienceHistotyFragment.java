/*
 * Shows a pull-to-refresh, load-more list of experience-coupon history for one type taken from the
 * arguments. initView connects both refresh gestures to loadData, sets up a vlayout RecyclerView
 * and registers the load-state service with its reload action. obtainData starts the first load.
 * The presenter's getCouponList answers through showContent or showError. showContent builds the
 * list sections with the presenter's initCouponsAdapter for the same status value.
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
import com.rennofen.user.mrb.contract.mine.ExperienceCouponHistoryContract;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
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
 * 体验卡历史记录
 */

public class ExprienceHistotyFragment
        extends LoadRefreshFragment<ExperienceCouponHistoryContract.View,ExperienceCouponHistoryContract.Presenter>
        implements ExperienceCouponHistoryContract.View {
    /**
     * Holds the type from newInstance; it is passed to the presenter both when fetching and when
     * building adapters.
     */
    private int status = 0;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    DelegateAdapter delegateAdapter;



    public static ExprienceHistotyFragment newInstance(int type){
        ExprienceHistotyFragment newFragment = new ExprienceHistotyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // Assumes arguments exist, which newInstance guarantees; a fragment built another way
        // would fail here.
        status = getArguments().getInt("type");
        setRefreshLayout(mRefreshLayout);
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

        // The reload action in the error or empty state shows loading and refetches from the
        // refresh path, not load-more.
        setLoadService(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //请求失败，点击重新请求
                showLoading(false);
                loadData(true);
            }
        },MrbApplication.getInstance().getLoadConverter(),new LoadingViewCallback(),new EmptyViewCallback(),new ErrorViewCallback());
        return true;
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        /**
         * 设定缓存池中缓存的ViewHolder数量
         */
        viewPool.setMaxRecycledViews(0, 40);

        // Passing true lets sub-adapters that report the same item view type share ViewHolders
        // through the single pool.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        // Shows the same code 1 state that showLoading uses on refresh, then requests the first
        // page.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public ExperienceCouponHistoryContract.Presenter createPresenter() {
        return new ExperienceCouponHistoryContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Load-more relies on the refresh layout's footer, so only a refresh switches the whole
        // list to the loading state.
        if (pullToRefresh)
            showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<ExperienceCouponsEntity> list) {
        // Only a refresh result calls delegateAdapter.clear() before new sections are added. A
        // load-more result is added to what is already shown.
        if (pullToRefresh){
            delegateAdapter.clear();
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishLoadMore();
        }
        // An empty result, whether from refresh or load-more, shows code 2 and turns off
        // pull-to-refresh until a later non-empty result turns it back on.
        if (list.size() == 0){
            showLoadWithConvertor(2);
            mRefreshLayout.setEnableRefresh(false);
        }else {
            mRefreshLayout.setEnableRefresh(true);
            showLoadWithConvertor(4);
            // setAdapters installs the sections the presenter built from this list, and
            // notifyDataSetChanged redraws them.
            delegateAdapter.setAdapters(getPresenter().initCouponsAdapter(list,status));
            delegateAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // A failed refresh switches to code 3. A failed load-more only stops the footer and leaves
        // the shown list in place.
        if (pullToRefresh){
            showLoadWithConvertor(3);
        }else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The presenter receives both the refresh flag and the status, so paging and filtering are
        // decided there.
        getPresenter().getCouponList(pullToRefresh,status);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_view;
    }



}
