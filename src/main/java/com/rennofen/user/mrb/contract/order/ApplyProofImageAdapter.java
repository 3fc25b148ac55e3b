/*
 * Binds the apply screen's proof-image grid. Positions below the list size show images with
 * preview and delete listeners, and position size, when the count includes it, is the insert cell.
 * The list is held by reference, so the delete listener's removals change the presenter's list.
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

class ApplyProofImageAdapter extends BaseDelegateAdapter {
    ApplyProofImageAdapter(RefundApplyContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With a null list the cell keeps only what the base class bound, with no click listener.
        if(this.list == null) {
            return;
        }

        // Example: two images with count 3 from initCertificate make positions 0 and 1 images and
        // position 2 the insert cell. Three images also give count 3, so position 3 is never bound
        // and no insert cell appears.
        if(position == list.size()) {
            holder.setVisible(R.id.fl_img, false);
            holder.setVisible(R.id.iv_insert, true);
            holder.getItemView().setOnClickListener(new AddProofImageClickListener(this));
            return;
        }
        holder.setVisible(R.id.fl_img, true);
        holder.setVisible(R.id.iv_insert, false);
        ImageHelper.obtainImage(this.presenter.getView().getContextActivity(),((String)this.list.get(position)), ((TTImageView)holder.getView(R.id.iv_pic)));
        holder.getItemView().setOnClickListener(new ApplyProofPreviewClickListener(this,position));
        holder.getView(R.id.iv_del).setOnClickListener(new DeleteProofImageClickListener(this,position));
    }

    final ArrayList list;

    final RefundApplyContract.Presenter presenter;
}
