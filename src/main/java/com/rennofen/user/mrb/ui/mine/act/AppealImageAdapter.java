package com.rennofen.user.mrb.ui.mine.act;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

/**
 * bean and its image list must stay non-null while cells bind, because the position indexes into
 * getImages().
 */
class AppealImageAdapter extends BaseDelegateAdapter {
    final AppealDetailActivity outerActivity;

    AppealImageAdapter(AppealDetailActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.outerActivity = activity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The shared layout shows only the picture, with the insert and delete controls hidden.
        holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
        holder.getView(R.id.ll_insert).setVisibility(View.GONE);
        holder.getView(R.id.iv_del).setVisibility(View.GONE);
        ImageHelper.obtainImage(this.outerActivity, this.outerActivity.bean.getImages().get(position), (TTImageView) holder.getView(R.id.iv_pic));
        // A new listener on each bind captures the position of that moment.
        holder.getItemView().setOnClickListener(new AppealImageClickListener(this, position));
    }
}
