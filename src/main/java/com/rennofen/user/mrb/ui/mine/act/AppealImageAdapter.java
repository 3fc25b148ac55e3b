package com.rennofen.user.mrb.ui.mine.act;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

/**
 * bean and its image list must stay non-null while cells bind, because the position i indexes into
 * getImages().
 */
class AppealImageAdapter extends BaseDelegateAdapter {
    final AppealDetailActivity outerActivity;

    AppealImageAdapter(AppealDetailActivity appealDetailActivity, Context context, LayoutHelper layoutHelper, int i, int i2, int i3) {
        super(context, layoutHelper, i, i2, i3);
        this.outerActivity = appealDetailActivity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        // 0 is View.VISIBLE and 8 is View.GONE. The shared layout shows only the picture, with the
        // insert and delete controls hidden.
        baseViewHolder.getView(R.id.rl_img).setVisibility(0);
        baseViewHolder.getView(R.id.ll_insert).setVisibility(8);
        baseViewHolder.getView(R.id.iv_del).setVisibility(8);
        ImageHelper.obtainImage(this.outerActivity, this.outerActivity.bean.getImages().get(i), (TTImageView) baseViewHolder.getView(R.id.iv_pic));
        // A new listener on each bind captures the position of that moment.
        baseViewHolder.getItemView().setOnClickListener(new AppealImageClickListener(this, i));
    }
}
