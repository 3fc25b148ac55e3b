/*
 * Binds the read-only proof-image grid on the refund detail screen. Each position shows the image
 * at that index with the insert and delete views hidden, and the cell gets a
 * DetailProofPreviewClickListener carrying the position.
 */
package com.rennofen.user.mrb.contract.order;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;

class DetailProofImageAdapter extends BaseDelegateAdapter {
    DetailProofImageAdapter(RefundDetailContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With a null list the cell keeps only what the base class bound.
        if(this.list == null) {
            return;
        }

        holder.setVisible(R.id.fl_img, true);
        holder.setVisible(R.id.iv_insert, false);
        holder.setVisible(R.id.iv_del,false);
        // The element is cast to String before it goes to ImageHelper. The count from
        // initCertificate equals the list size, so every bound position has an entry.
        ImageHelper.obtainImage(this.presenter.getView().getContextActivity(),((String)this.list.get(position)), ((TTImageView)holder.getView(R.id.iv_pic)));
        holder.getItemView().setOnClickListener(new DetailProofPreviewClickListener(this,position));
    }

    final ArrayList list;

    final RefundDetailContract.Presenter presenter;
}
