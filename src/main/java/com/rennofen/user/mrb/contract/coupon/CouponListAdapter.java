/*
 * Binds one store row: logo, label, name, rating and distance, a tap area that opens the store's
 * coupon list, and a nested horizontal list of that store's coupons. Each bind makes a fresh
 * coupon adapter through the presenter and records it in the presenter's mAdapterMap under the row
 * position, where receiveStoreCoupon finds it to update a received coupon.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.response.CouponListEntity;
import com.rennofen.user.mrb.widgets.MrbTagTextView;

import java.util.List;

class CouponListAdapter extends BaseDelegateAdapter{
    final List dataLists;
    final CouponContract.Presenter presenter;

    CouponListAdapter(CouponContract.Presenter presenter, Context context, LayoutHelper helper,
                      int layoutId, List dataList, int type, List dataLists) {
        super(context, helper, layoutId, dataList, type);
        this.presenter = presenter;
        this.dataLists = dataLists;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes dataLists directly; initAdapter passes this same list to the base
        // class, so the two stay in step.
        CouponListEntity couponEntity = (CouponListEntity) this.dataLists.get(position);
        if (couponEntity == null) return;
        TTImageView iv_head = holder.getView(R.id.iv_head);
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), couponEntity.getStoreLogo(), iv_head);
        MrbTagTextView tv_type = holder.getView(R.id.tv_type);
        tv_type.setType(couponEntity.getStoreLabel());
        holder.setText(R.id.tv_store_name, couponEntity.getStoreName());
        holder.setText(R.id.tv_star, couponEntity.getStar()+"分");
        // The distance value is printed unchanged with a Km suffix; for example, 1.2 shows as
        // 距离您1.2Km.
        holder.setText(R.id.tv_distance,"距离您" + couponEntity.getDistanceMeters()+ "Km");
        holder.getView(R.id.rl_store).setOnClickListener(new StoreClickListener(this,couponEntity));


        RecyclerView rcv_item = holder.getView(R.id.rcv_item);
        // A new layout manager is set on each bind, and the nested list scrolls horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(presenter.getView().getContextActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_item.setLayoutManager(linearLayoutManager);
        // The inner row takes no part in nested scrolling with the outer list.
        rcv_item.setNestedScrollingEnabled(false);
        BaseAdapter<StoreCouponBean> couponItemAdapter = presenter.
                initItemAdapter(couponEntity.getCouponList(),couponEntity.getStoreCode(),position);
        rcv_item.setAdapter(couponItemAdapter);
        // Rebinding a row overwrites its entry, so the map holds the adapter now shown in that
        // row.
        presenter.mAdapterMap.put(position,couponItemAdapter);
    }
}
