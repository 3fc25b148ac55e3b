/*
 * Shows a paged, pull-to-refresh list of store projects for one id passed in the fragment
 * arguments. initView reads that id into status and wires refresh, load-more and reload to
 * loadData. loadData asks the presenter for data with the request that obtainData builds, and the
 * result comes back through showContent or showError. showContent creates the list adapter on the
 * first result, replaces the list on refresh or appends to it on load-more, and flags no more data
 * when a page has fewer than 20 items. mEntityReq is created only in obtainData, and loadData
 * sends it.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.SuperBrandContract;
import com.rennofen.user.mrb.entity.request.StoreEntityReq;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PopularityItemFragment extends LoadRefreshFragment<SuperBrandContract.View, SuperBrandContract.Presenter> implements SuperBrandContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Bundle key under which newInstance stores the int that initView reads back.
     */
    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * The int from the arguments, sent to the presenter as the request's server id.
     */
    private int status;
    private StoreEntityReq mEntityReq;
    private DelegateAdapter mDelegateAdapter;
    /**
     * The list handed to the adapter from initPopularityApater; it is changed in place, and the
     * adapter is notified afterwards.
     */
    private List<StoreProjectEntity> mDataLists;
    private BaseDelegateAdapter<StoreProjectEntity> mAdapterLists;

    public static PopularityItemFragment newInstance(int index) {
        PopularityItemFragment fragment = new PopularityItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_super_brand_item;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        status = getArguments().getInt(KEY_TYPE);
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page loads only when the user pulls up the footer, not
        // when the list scrolls to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        initRecycleView();
        return false;
    }

    private void initRecycleView() {
        VirtualLayoutManager mVirtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(mVirtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders for view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 10);

        mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    @Override
    public void obtainData() {
        mEntityReq = new StoreEntityReq();
        // The request is built here once, and every later refresh, reload and load-more sends this
        // same object.
        mEntityReq.setServerId(status);
        loadData(true);
    }

    @Override
    public SuperBrandContract.Presenter createPresenter() {
        return new SuperBrandContract.Presenter();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // Only a refresh error changes the page state. A failed load-more leaves the shown items
        // in place and only finishes the footer.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The flag goes to the presenter and comes back in showContent or showError, where it
        // decides between replacing and appending.
        getPresenter().getAllPopularity(pullToRefresh, mEntityReq);
    }

    @Override
    public void showContent(boolean pullToRefresh, Object t) {
        List<StoreProjectEntity> body = (List<StoreProjectEntity>) t;
        // A null body on refresh shows load state 2 and returns before the list is cleared or the
        // refresh is finished.
        if (pullToRefresh && body == null) {
            showLoadWithConvertor(2);
            return;
        }
        // On load-more a null page is treated as empty, so it ends loading with the no-more-data
        // flag set, since 0 < 20.
        if (body == null) {
            body = new ArrayList<>();
        }
        // The adapter is created on the first result that gets this far and is added to the
        // DelegateAdapter only once.
        if (mAdapterLists == null) {
            mDataLists = new ArrayList<>();
            mAdapterLists = getPresenter().initPopularityApater(mDataLists);
            mDelegateAdapter.addAdapter(mAdapterLists);
        }
        if (pullToRefresh) {
            mDataLists.clear();
            // The third argument flags no more data: a page of 20 items keeps load-more on, while
            // a page of 19 turns it off.
            refreshLayout.finishRefresh(0, true, Boolean.valueOf(body.size() < 20));
        } else {
            refreshLayout.finishLoadMore(0, true, body.size() < 20);
        }
        mDataLists.addAll(body);
        mAdapterLists.notifyDataSetChanged();
        // Checks the merged list, not the page: a refresh that returns an empty list gives size 0
        // and shows state 2, and anything else shows state 4.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

}
