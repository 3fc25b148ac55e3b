/*
 * Binds each certificate photo in the grid. The string at each position in the shared list is
 * loaded into the picture view, the insert and delete controls are hidden, and a click on the cell
 * opens a photo viewer at that index. The contract supplies the activity used for image loading
 * and navigation. The list is also read by the click listener.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

import java.util.List;

class CertificateAdapter extends BaseDelegateAdapter {
    /**
     * Raw list shared with CertificatePhotoClickListener. Entries must be image strings, because
     * binding casts each entry to String.
     */
    final List list;
    final IndividualResidenceWaitContract contract;

    CertificateAdapter(IndividualResidenceWaitContract contract, Context context, LayoutHelper layoutHelper, int layoutViewRes, int itemCount, int viewType, List list) {
        super(context, layoutHelper, layoutViewRes, itemCount, viewType);
        this.contract = contract;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setVisible(R.id.fl_img, true);
        holder.setVisible(R.id.iv_insert, false);
        holder.setVisible(R.id.iv_del, false);
        // The item count given to the base adapter must not exceed the list size, or get(position)
        // throws. createCertificateAdapter passes list.size(), so the two match.
        ImageHelper.obtainImage(contract.activity, (String) list.get(position), (TTImageView) holder.getView(R.id.iv_pic));
        // A new listener is attached on every bind, so a recycled view always opens the position
        // it currently shows.
        holder.getItemView().setOnClickListener(new CertificatePhotoClickListener(this, position));
    }
}
