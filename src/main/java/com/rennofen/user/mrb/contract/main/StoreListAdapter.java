/*
 * Binds one store row in a vlayout delegate adapter, showing the rank number, name, location with
 * address, distance, star rating and image. A row click opens the store's home route through
 * StoreListClickListener. The row count given to the base class is the size argument, while each
 * bind indexes the separate list passed in.
 */
package com.rennofen.user.mrb.contract.main;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

class StoreListAdapter extends BaseDelegateAdapter<StoreInfoBean> {

    StoreListAdapter(final SuperBrandContract.Presenter presenter, final Context context,
                                   final LayoutHelper layoutHelper, final int layoutId, final int size, final
                                   int viewType,
                                   final List dataLists) {
        super(context, layoutHelper, layoutId, size, viewType);
        this.presenter = presenter;
        this.dataLists = dataLists;
    }

    @Override public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        StoreInfoBean bean = (StoreInfoBean) dataLists.get(position);
        // The printed rank starts at 4, so position 0 shows "4". Location and address are joined
        // with no separator. A distance value of 3 renders as "<3km".
        holder.setText(R.id.tv_positon, position + 4 + "")
                .setText(R.id.tv_name, bean.getStoreName()).setText(R.id.tv_address, bean
                .getLocation() + bean.getAddress())
                .setText(R.id.tv_distance, String.format("<%skm", bean.getDistanceMeters()));
        BaseRatingBar ratingBar = holder.getView(R.id.rb_store);
        ratingBar.setRating(bean.getStar());
        ImageHelper.obtainImage(holder.getItemView()
                .getContext(), bean.getStoreImage(), (TTImageView)
                holder.getView(R.id.iv_image));

        // A new listener per bind carries this row's store, so a recycled row opens the store it
        // now shows.
        holder.getItemView().setOnClickListener(new StoreListClickListener(this, bean));
    }

    final SuperBrandContract.Presenter presenter;

    final List dataLists;
}
