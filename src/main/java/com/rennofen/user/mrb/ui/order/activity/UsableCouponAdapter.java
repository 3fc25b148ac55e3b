/*
 * Binds each order platform coupon row with the same amount, type label, rule, scope and expiry
 * text as the cart row. It attaches a UsableCouponClickListener that holds that coupon. Unlike the
 * cart row, the checkbox depends only on comparing the coupon's use code with the activity's
 * selectedUsePlatformCode; there is no onSelect check.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;

import java.util.List;

class UsableCouponAdapter extends BaseDelegateAdapter {
    final OrderPlatformCouponListActivity activity;
    final List usablePlatformCoupons;

    UsableCouponAdapter(OrderPlatformCouponListActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, List data, int itemCount, List usablePlatformCoupons) {
        super(context, layoutHelper, layoutId, data, itemCount);
        this.activity = activity;
        this.usablePlatformCoupons = usablePlatformCoupons;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes the list directly. A null entry returns after the base bind, leaving
        // the row's text and checkbox as they were.
        OrderConfirmEntity.UsablePlatformCouponsBean couponEntity = (OrderConfirmEntity.UsablePlatformCouponsBean) usablePlatformCoupons.get(position);
        if(couponEntity==null)
            return;
        // Type 2 formats the over-sum into the rule text, so an over-sum of 200 replaces %s with
        // 200. Type 1 uses the coupon name, and any other type sets none of these three fields.
        if (couponEntity.getCouponType() == 1) {
            holder.setText(R.id.tv_coupon_worth, "" + couponEntity.getDiscountedAmount());
            holder.setText(R.id.tv_coupon_reminder, "代金券");
            holder.setText(R.id.tv_coupon_rule,couponEntity.getCouponName());
        } else if (couponEntity.getCouponType() == 2) {
            holder.setText(R.id.tv_coupon_worth, "" + couponEntity.getDiscountedAmount());
            holder.setText(R.id.tv_coupon_reminder, "满减券");
            holder.setText(R.id.tv_coupon_rule, String.format("满%s可用",couponEntity.getOverSum()));
        }
        holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
        holder.setText(R.id.tv_coupon_time,"有效期至"+couponEntity.getExpireTime());

        CheckBox cbSelect = holder.getView(R.id.cb_select);
        cbSelect.setVisibility(View.VISIBLE);
        // TextUtils.equals treats two nulls as equal, so a coupon with a null use code is ticked
        // when no selected code was passed.
        cbSelect.setChecked(TextUtils.equals(activity.selectedUsePlatformCode,couponEntity.getUseCode()));
        cbSelect.setOnClickListener(new UsableCouponClickListener(this,cbSelect,couponEntity));

    }
}
