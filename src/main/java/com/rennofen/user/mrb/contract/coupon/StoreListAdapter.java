/*
 * Binds each store row: logo, name, star rating, address and distance, plus a call button and a
 * whole-item click. Rows are read from resultBeans by position. New listeners are created on every
 * bind, each holding that position's entity, so a recycled holder acts for the row it currently
 * shows.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.CouponUsageStoreEntity;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

class StoreListAdapter extends BaseDelegateAdapter {
    final CouponUsageStoreContract.Presenter presenter;
    final List resultBeans;

    StoreListAdapter(CouponUsageStoreContract.Presenter presenter, Context context, LayoutHelper helper, int layoutResId, List data, int viewTypeItem, List list) {
        super(context, helper, layoutResId, data, viewTypeItem);

        this.presenter = presenter;
        this.resultBeans = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base binding runs first, and the fields below are set after it.
        super.onBindViewHolder(holder, position);
        // Assumes position is within resultBeans. That holds only while this list is the same one
        // the base adapter counts.
        CouponUsageStoreEntity entity = (CouponUsageStoreEntity) resultBeans.get(position);
        TTImageView draweeView = holder.getView(R.id.iv_store_logo);
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), entity.getLogo(), draweeView);
        holder.setText(R.id.tv_title, entity.getStoreName());
        BaseRatingBar ratingBar = holder.getView(R.id.ratingBar);
        // The numeric star value is cast to float for the rating bar.
        ratingBar.setRating((float) entity.getStar());
        holder.setText(R.id.tv_store_address_details, entity.getLocation());
        // The value is printed as returned, with no unit conversion. For example, 2.5 becomes "<
        // 2.5Km".
        holder.setText(R.id.tv_distance, "< " + entity.getDistanceMeters() + "Km");

        // Replaces any listener left from the holder's previous row, so tapping call dials this
        // entity's mobile number.
        holder.getView(R.id.iv_detail_cal).setOnClickListener(new CallClickListener(this, entity));
        holder.setOnItemClickListener(new StoreItemClickListener(this, entity));
    }
}
