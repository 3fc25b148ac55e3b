/*
 * Binds each cell of the skin quality or service label grid from the presenter's shared state.
 * When mSelectLabel is 0, a cell shows the entity's local image and is keyed by its position;
 * otherwise it loads imageUrl and is keyed by its entity id. A cell counts as selected when that
 * key, as a decimal string, is in mLabelPostList. A selected cell shows the check icon and uses
 * color_FE8100 for its name instead of color_333333.
 */
package com.rennofen.user.mrb.contract.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;

import java.util.List;

class SkinQualityAdapter extends BaseDelegateAdapter<SkinQualityLabelEntity> {
    final GuideLabelContract.Presenter presenter;

    SkinQualityAdapter(GuideLabelContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewType) {
        super(context, layoutHelper, layoutId, list, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder baseViewHolder, int position) {
        TTImageView skinLabelIv = baseViewHolder.getView(R.id.skin_quality_label_iv);
        LinearLayout skinLabelLl = baseViewHolder.getView(R.id.skin_quality_label_ll);
        AppCompatImageView skinLabelIcon = baseViewHolder.getView(R.id.skin_quality_label_icon);
        AppCompatTextView skinLabelTv = baseViewHolder.getView(R.id.skin_quality_label_tv);
        // If the entry is null, nothing is bound, so a recycled cell keeps its previous image,
        // text and click listener.
        SkinQualityLabelEntity skinQualityLabelEntity = this.mList.get(position);
        if (skinQualityLabelEntity != null) {
            int id = skinQualityLabelEntity.getId();
            String imageUrl = skinQualityLabelEntity.getImageUrl();
            int resImage = skinQualityLabelEntity.getResImage();
            String name = skinQualityLabelEntity.getName();
            if (this.presenter.mSelectLabel == 0) {
                skinLabelIv.setImageResource(resImage);
            } else {
                ImageHelper.obtainImage(this.mContext, imageUrl, skinLabelIv);
            }
            StringBuilder sb = new StringBuilder();
            // For example, in mode 0 the second cell (position 1) is selected when mLabelPostList
            // holds "1". In label mode, an entity with id 7 needs "7".
            sb.append((this.presenter.mSelectLabel == 0 ? position : id) + "");
            // GONE, so unselected cells take no room for the icon.
            skinLabelIcon.setVisibility(this.presenter.mLabelPostList.contains(sb.toString()) ? View.VISIBLE : View.GONE);
            Context context = this.mContext;
            int selectedColor = R.color.color_FE8100;
            GuideLabelContract.Presenter presenter = this.presenter;
            StringBuilder sb2 = new StringBuilder();
            // The same key is built again for the text colour, so the icon and the colour always
            // agree for a cell.
            sb2.append((presenter.mSelectLabel == 0 ? position : id) + "");
            skinLabelTv.setTextColor(ContextCompat.getColor(context, presenter.mLabelPostList.contains(sb2.toString()) ? selectedColor : R.color.color_333333));
            skinLabelTv.setText(name == null ? "" : name);
            // Position and id are both captured at bind time, along with this adapter.
            skinLabelLl.setOnClickListener(new SkinQualityClickListener(this, position, id));
        }
    }
}
