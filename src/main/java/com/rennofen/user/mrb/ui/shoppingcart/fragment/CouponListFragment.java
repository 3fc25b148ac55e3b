/*
 * Shows a store's coupons in a dialog as a RecyclerView list backed by a vlayout DelegateAdapter.
 * newInstance packs the coupon list and store code into the arguments. initView sets up the
 * RecyclerView and the two dismiss listeners, and creates the delegateAdapter that initData and
 * showContent depend on. Both of those ask the presenter for a single sub-adapter for the whole
 * list and replace the adapter list with it instead of appending.
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.fragment.LoadRefreshDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.order.CartStoreCouponListContract;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券 选择列表
 */
public class CouponListFragment extends LoadRefreshDialogFragment<CartStoreCouponListContract.View, CartStoreCouponListContract.Presenter> implements CartStoreCouponListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.ll_bottom)
    TextView mLlBtn;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private String storeCode;


    /**
     * The list is cast to Serializable, so callers must pass a serializable List implementation
     * such as ArrayList, or this cast throws.
     */
    public static CouponListFragment newInstance(List<CartListEntity.ReceiveStoreCouponEntity> entities, String storeCode) {
        CouponListFragment fragment = new CouponListFragment();
        fragment.setShowBottom(Boolean.TRUE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) entities);
        bundle.putString("storeCode", storeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart_store_view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    /**
     * 介绍：优惠券列表样式
     */
    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 40 recycled views of view type 0 instead of RecyclerView's
        // default of 5 per type.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);

        // Both the close icon and the bottom text only dismiss the dialog, each through its own
        // listener class that passes the click through ClickAspect.
        mIvDel.setOnClickListener(new CloseClickListener(this));
        mLlBtn.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle b = getArguments();
        // Unchecked cast of whatever newInstance stored under list. getArguments must not return
        // null here, so the fragment has to be created through newInstance.
        List<CartListEntity.ReceiveStoreCouponEntity> list = (List<CartListEntity.ReceiveStoreCouponEntity>) b.getSerializable("list");
        storeCode = b.getString("storeCode");
        // An empty list shows the empty state without calling the presenter; otherwise the list
        // goes to initCoupon together with storeCode.
        if (list == null || list.size() != 0) {
            // content state
            showLoadWithConvertor(4);
            // A fresh list means setAdapters gets exactly one sub-adapter; adding to the old list
            // would stack an earlier coupon section above the new one.
            adapters = new ArrayList<>();
            DelegateAdapter.Adapter subDelegateAdapter = getPresenter().initCoupon(list, storeCode);
            adapters.add(subDelegateAdapter);
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        } else {
            // empty state
            showLoadWithConvertor(2);
        }
    }

    @Override
    public CartStoreCouponListContract.Presenter createPresenter() {
        return new CartStoreCouponListContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<CartListEntity.ReceiveStoreCouponEntity> data) {
        if (pullToRefresh) {
            // delegateAdapter.clear() runs only on pull-to-refresh, and before the new sub-adapter is
            // built.
            delegateAdapter.clear();
        }
        // data must not be null. For example, a refresh that returns zero coupons first clears the
        // adapter and then shows the empty state.
        if (data.size() == 0) {
            // empty state
            showLoadWithConvertor(2);
        } else {
            // content state
            showLoadWithConvertor(4);
            adapters = new ArrayList<>();
            // storeCode is set only in initData, so a showContent call before initData passes
            // null.
            DelegateAdapter.Adapter subDelegateAdapter = getPresenter().initCoupon(data, storeCode);
            adapters.add(subDelegateAdapter);
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int reason, String message) {

    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
