/*
 * Binds each cell of the skin grid: it loads the theme icon, shows the selection mark only at the
 * presenter's mSkinLabelIndex, and attaches a listener holding that cell's model and position.
 * Binding reads entities instead of the base list, so the two must hold the same items in the same
 * order.
 */
package com.rennofen.user.mrb.contract.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;

import java.util.List;

class SkinLabelAdapter extends BaseDelegateAdapter<Integer> {
    /**
     * The list read during binding. Its items are cast to SkinEntityModel, so any other element
     * type throws ClassCastException.
     */
    final List entities;
    final GuideLabelContract.Presenter presenter;

    SkinLabelAdapter(GuideLabelContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewType, List entities) {
        super(context, layoutHelper, layoutId, list, viewType);
        this.presenter = presenter;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder baseViewHolder, int position) {
        TTImageView skinLabelImg = baseViewHolder.getView(R.id.skin_label_image);
        TTImageView skinLabelImgSelect = baseViewHolder.getView(R.id.skin_label_image_select);
        // position is used as an index into entities directly, so entities must have an item at
        // every position the adapter binds.
        SkinEntityModel skinEntityModel = (SkinEntityModel) this.entities.get(position);
        ImageHelper.obtainImage(this.mContext, ((SkinEntityModel) this.entities.get(position)).getThemeIcon(), skinLabelImg);
        // INVISIBLE keeps the space so cells don't shift.
        // mSkinLabelIndex starts at 0, so the first cell is marked before any click.
        skinLabelImgSelect.setVisibility(position == this.presenter.mSkinLabelIndex ? View.VISIBLE : View.INVISIBLE);
        // A new listener is made on every bind, so a tap always uses the model and position from
        // the latest bind.
        skinLabelImg.setOnClickListener(new SkinLabelClickListener(this, skinEntityModel, position));
    }
}
