/*
 * Paged list of a store's coupons with pull-to-refresh and load-more. Every load goes through
 * loadData, which asks the presenter for coupons by storeCode. showContent and showError take a
 * refresh flag that decides whether the list is cleared and which refresh animation is finished.
 * The load service wraps the refresh layout and is registered with loading, empty and error
 * callbacks, which it switches between through the numbers passed to showLoadWithConvertor.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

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
import com.rennofen.user.mrb.contract.beautysalon.StoreCouponListContract;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/beautysalon/coupon_list")
public class StoreCouponListActivity extends BaseTopActivity<StoreCouponListContract.View, StoreCouponListContract.Presenter> implements StoreCouponListContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Autowired
    public String storeName;
    @Autowired
    public String storeCode;

    DelegateAdapter delegateAdapter;
    /**
     * Replaced by a new one-element list on each non-empty result.
     */
    List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_coupon_list;
    }

    @NonNull
    @Override
    public StoreCouponListContract.Presenter createPresenter() {
        return new StoreCouponListContract.Presenter();
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Shows the injected storeName as the title; a null name leaves the title empty.
        titlebar.getCenterTextView().setText(storeName);
        setTitleBar(titlebar);

        setRefreshLayout(refreshLayout);
        // Pull-to-refresh reloads with refresh=true, while load-more asks for further items with
        // refresh=false.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        initRecyclerView();
        // The reload listener shows the loading state again before a full reload with
        // refresh=true.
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
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }


    @Override
    public void showLoading(boolean refresh) {
        // Ignores the refresh flag and always passes 1 to the load service.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean refresh, List<StoreCouponBean> data) {
        // A refresh clears the old items before the new data is checked, so an empty refresh
        // leaves the list blank.
        if (refresh) {
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty result disables pull-to-refresh and passes 2. A non-empty one re-enables it and
        // passes 4.
        if (data.size() == 0) {
            refreshLayout.setEnableRefresh(false);
            showLoadWithConvertor(2);
        } else {
            refreshLayout.setEnableRefresh(true);
            showLoadWithConvertor(4);
            // The whole adapter list is replaced with a single adapter that the presenter builds
            // from this data.
            adapters = new ArrayList<>();
            adapters.add(getPresenter().initCoupon(data));
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
            // Load-more stays on only when the count is a multiple of 20: 20 or 40 items keep it
            // enabled, while 13 disables it.
            if (data.size() % 20 != 0) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // Both branches stop the matching refresh animation and toast the message. Only a failed
        // refresh also passes 3 to the load service, so a failed load-more keeps the current list
        // on screen.
        if (refresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
            showToast(msg);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Passes the refresh flag along with the injected storeCode; a null storeCode is passed as
        // is.
        getPresenter().getStoreCoupon(refresh, storeCode);
    }

}
