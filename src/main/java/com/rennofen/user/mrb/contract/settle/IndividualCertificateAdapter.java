/*
 * Binds the certificate-photo grid. Each entry in list is an image path, shown with view and
 * delete actions, and the slot at position list.size() is an add tile. Clicks go to
 * AddCertificateClickListener, CertificateImageClickListener and DeleteCertificateClickListener.
 * Each of these holds this adapter, and the last two also hold the bound position.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;

class IndividualCertificateAdapter extends BaseDelegateAdapter {
    final ArrayList list;
    final IndividualResidenceContract.Presenter presenter;

    IndividualCertificateAdapter(IndividualResidenceContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int viewType, int size, int type, ArrayList list) {
        super(context, layoutHelper, viewType, size, type);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null list leaves every slot as the base class bound it.
        if (this.list != null) {
            // With 2 paths, positions 0 and 1 show images and position 2 shows the add tile.
            if (position == this.list.size()) {
                holder.setVisible(R.id.fl_img, false);
                holder.setVisible(R.id.iv_insert, true);
                holder.getItemView().setOnClickListener(new AddCertificateClickListener(this));
            } else {
                holder.setVisible(R.id.fl_img, true);
                holder.setVisible(R.id.iv_insert, false);
                ImageHelper.obtainImage(this.presenter.getView().getContextActivity(), (String) this.list.get(position), (TTImageView) holder.getView(R.id.iv_pic));
                // The position is fixed when the row is bound, so after list changes the adapter
                // must rebind before these clicks index it again.
                holder.getItemView().setOnClickListener(new CertificateImageClickListener(this, position));
                holder.getView(R.id.iv_del).setOnClickListener(new DeleteCertificateClickListener(this, position));
            }
        }
    }
}
