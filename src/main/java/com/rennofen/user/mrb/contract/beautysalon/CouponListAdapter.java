/*
 * Binds each coupon to one row of the my-coupons layout, filling in the discount amount, name,
 * release name and expiry text. Each bind attaches new listeners that hold that row's coupon, so a
 * recycled row acts on the coupon it currently shows: the receive button opens the coupon use
 * screen, and a tap elsewhere on the row opens the coupon detail screen.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class CouponListAdapter extends BaseDelegateAdapter {
    final List array;
    final MyCouponContract.Presenter presenter;

    CouponListAdapter(MyCouponContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewTypeItem, List list1) {
        super(context, layoutHelper, layoutId, list, viewTypeItem);
        this.presenter = presenter;
        array = list1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Rows are read from array rather than the base class list; initProject passes the same
        // list as both, so positions line up.
        final StoreCouponBean storeCouponBean = (StoreCouponBean) array.get(position);
        holder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(storeCouponBean.getDiscountedAmount()));
        holder.setText(R.id.tv_coupon_title, storeCouponBean.getCouponName());
        holder.setText(R.id.tv_releaseName, storeCouponBean.getReleaseName());
        holder.setText(R.id.tvendReceiveTime, "有效期至" + storeCouponBean.getExpireTime());
        holder.getView(R.id.tv_receive).setOnClickListener(new UseCouponClickListener(this,storeCouponBean));
        holder.getItemView().setOnClickListener(new CouponDetailClickListener(this,storeCouponBean));
    }
}
