/*
 * Binds one store coupon per row of a vlayout sub-adapter shown in OrderPayedCouponFragment. Each
 * row gets its amount, label, rule, scope and claim deadline from a StoreCouponBean. Its button
 * gets a CouponClickListener that either opens the coupon for use or asks the fragment to claim
 * it.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;

import java.util.List;

class CouponAdapter extends BaseDelegateAdapter {
    final OrderPayedCouponFragment fragment;
    /**
     * Coupons read by position in onBindViewHolder; initCouponAdapter passes the same list here
     * and as the base adapter's data.
     */
    final List couponEntities;

    CouponAdapter(OrderPayedCouponFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewTypeItem, List couponEntities) {
        super(context, layoutHelper, layoutId, list, viewTypeItem);
        this.fragment = fragment;
        this.couponEntities = couponEntities;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        StoreCouponBean couponEntity = (StoreCouponBean) couponEntities.get(i);
        if (couponEntity == null) return;
        // Amounts are cast to int, so a discount of 20.5 shows as "20", and a type-2 coupon with
        // overSum 100.0 shows the rule "满100可用". Coupon types other than 1 and 2 leave these three
        // views as they were.
        if (couponEntity.getCouponType() == 1) {
            baseViewHolder.setText(R.id.tv_coupon_worth, "" + (int) couponEntity.getDiscountedAmount());
            baseViewHolder.setText(R.id.tv_coupon_reminder, "代金券");
            baseViewHolder.setText(R.id.tv_coupon_rule, couponEntity.getCouponName());
        } else if (couponEntity.getCouponType() == 2) {
            baseViewHolder.setText(R.id.tv_coupon_worth, "" + (int) couponEntity.getDiscountedAmount());
            baseViewHolder.setText(R.id.tv_coupon_reminder, "满减券");
            baseViewHolder.setText(R.id.tv_coupon_rule, String.format("满%s可用", (int)couponEntity.getOverSum()));
        }
        baseViewHolder.setText(R.id.tv_coupon_range, couponEntity.getReleaseName());
        baseViewHolder.setText(R.id.tv_coupon_time, "领取有效期至" + couponEntity.getEndReceiveTime());
        // Owner operation type 4 marks a coupon already claimed: the button offers use and the
        // claimed tag is shown. Any other value offers a free claim and hides the tag.
        if (couponEntity.getOwnerOperationType() == 4) {
            baseViewHolder.setText(R.id.tv_btn, "去使用");
            baseViewHolder.setVisible(R.id.tv_tag, true);
            baseViewHolder.setText(R.id.tv_tag,"已领取");
        } else {
            baseViewHolder.setText(R.id.tv_btn, "免费领取");
            baseViewHolder.setVisible(R.id.tv_tag, false);
        }
        baseViewHolder.getView(R.id.tv_btn).setOnClickListener(new CouponClickListener(this, couponEntity, i));
    }
}
