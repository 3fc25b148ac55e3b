/*
 * Binds the service-category chips. Each SkinQualityLabelEntity becomes a tab whose colors show
 * whether its id is in the presenter's mLabelList. Tapping a chip hands its id and entity to
 * ServiceLabelClickListener. That listener edits mLabelList and rebinds this adapter, so the
 * colors follow the selection.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;

import java.util.List;

class IndividualTabAdapter extends BaseDelegateAdapter<SkinQualityLabelEntity> {
    final IndividualResidenceContract.Presenter presenter;

    IndividualTabAdapter(IndividualResidenceContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int res, List<SkinQualityLabelEntity> list, int type) {
        super(context, layoutHelper, res, list, type);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        AppCompatTextView beandStoreTab = holder.getView(R.id.beand_store_tab);
        SkinQualityLabelEntity entity = this.mList.get(position);
        // A null entry gets no text, colors or listener.
        if (entity != null) {
            String name = entity.getName();
            int id = entity.getId();
            // A null or blank name leaves the tab text as it was.
            if (name != null && name.trim().length() > 0) {
                beandStoreTab.setText(name);
            }

            // Each bind first resets the chip to the unselected look, because a recycled view may
            // still show a selected one.
            beandStoreTab.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_999999));
            beandStoreTab.setBackgroundDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.shape_f2f2f2_20));
            // Selection is matched by id, not by object, so any entry in mLabelList with the same
            // id highlights this chip; mLabelList must not be null.
            for (SkinQualityLabelEntity labelEntity : this.presenter.mLabelList) {
                if (labelEntity != null && labelEntity.getId() == id) {
                    beandStoreTab.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_FE8100));
                    beandStoreTab.setBackgroundDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.shape_ffe6cc_20));
                }
            }

            beandStoreTab.setOnClickListener(new ServiceLabelClickListener(this, id, entity));
        }
    }
}
