/*
 * Binds each entry of the comment screen's photo list to a grid cell. The last entry shows the
 * add-photo image, and every other entry shows a local photo with a delete button.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

class CommentImageAdapter extends BaseAdapter<String> {
    final CommentProjectActivity activity;

    CommentImageAdapter(CommentProjectActivity activity, List<String> dataSource, int layoutResId) {
        super(dataSource, layoutResId);
        this.activity = activity;
    }

    @Override protected void convert(BaseHolder holder, String data) {
        TTImageView imageView = holder.getView(R.id.iv_image);
        // The last position is the placeholder cell, so its delete button is hidden and it cannot
        // be removed.
        if(holder.getAdapterPosition() == activity.mImageLists.size() - 1) {
            holder.setVisible(R.id.iv_delete, false);
            ImageHelper.obtainResourceImage(holder.getItemView().getContext(), R.mipmap.business_license_image, imageView);
        }else {
            holder.setVisible(R.id.iv_delete, true);
            ImageHelper.obtainImageFromLocal(holder.getItemView().getContext(), data, imageView);
        }
        // A new listener is attached on each bind, and it reads the holder's current position only
        // when tapped.
        holder.getView(R.id.iv_delete).setOnClickListener(new DeleteImageClickListener(this, holder));
    }
}
