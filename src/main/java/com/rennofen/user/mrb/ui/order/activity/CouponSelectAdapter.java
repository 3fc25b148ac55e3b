/*
 * Binds each usable single-store coupon to a row with its value, kind, rule, scope and expiry
 * text. It checks the box of the coupon whose use code matches the activity's selected code. Every
 * box gets a CouponSelectClickListener that holds this adapter, the box and the coupon.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;

import java.util.List;

/**
 * 单一店铺订单选择优惠卷
 */
class CouponSelectAdapter extends BaseDelegateAdapter {
    final List usableCoupons;
    final OrderConfirmCouponListActivity activity;
    CouponSelectAdapter(OrderConfirmCouponListActivity activity, Context mContext, LayoutHelper layoutHelper,
                        int layoutResId, List data,int type,List usableCoupons) {
        super(mContext, layoutHelper, layoutResId, data, type);
        this.activity = activity;
        this.usableCoupons = usableCoupons;
    }

    @Override
    public void onBindViewHolder( BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OrderConfirmEntity.UsableCouponsBean couponEntity = (OrderConfirmEntity.UsableCouponsBean) usableCoupons.get(position);
        if(couponEntity== null){
            return;
        }
        // Type 1 uses the coupon name as its rule text, and type 2 formats overSum into a
        // spend-over rule; other types leave these three views untouched.
        if(couponEntity.getCouponType()==1){
            holder.setText(R.id.tv_coupon_worth,""+couponEntity.getDiscountedAmount());
            holder.setText(R.id.tv_coupon_reminder,"代金券");
            holder.setText(R.id.tv_coupon_rule, couponEntity.getCouponName());
        }else if(couponEntity.getCouponType()==2){
            holder.setText(R.id.tv_coupon_worth,couponEntity.getDiscountedAmount()+"");
            holder.setText(R.id.tv_coupon_reminder,"满减券");
            holder.setText(R.id.tv_coupon_rule,String.format("满%s可用",couponEntity.getOverSum()));
        }
        holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
        holder.setText(R.id.tv_coupon_time, "有效期至"+couponEntity.getExpireTime());
        CheckBox checkBox = holder.getView(R.id.cb_select);
        checkBox.setVisibility(View.VISIBLE);

        // TextUtils.equals is true for two nulls, so with no selected code a coupon whose use code
        // is also null shows as checked. With selected code A, only the row whose use code is A is
        // checked.
        checkBox.setChecked(TextUtils.equals(activity.selectedUseCode,couponEntity.getUseCode()));
        checkBox.setOnClickListener(new CouponSelectClickListener(this , checkBox, couponEntity));
    }
}
