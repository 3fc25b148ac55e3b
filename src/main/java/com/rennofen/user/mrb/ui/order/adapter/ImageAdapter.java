/*
 * Shows each image URL of one comment in the nested photo strip and gives every image a click
 * listener. The listener opens the photo viewer and sends along the images list held here,
 * together with the clicked row's position.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;
import java.util.List;

class ImageAdapter extends BaseAdapter<String> {
    final CommentAdapter outerAdapter;
    /**
     * This is the list the click listener puts into the viewer intent as the full set of photos.
     */
    final ArrayList images;

     ImageAdapter(CommentAdapter outerAdapter, List mData, int layoutRes, ArrayList images) {
        super(mData, layoutRes);
        this.outerAdapter = outerAdapter;
        this.images = images;
    }

    @Override
    protected void convert(BaseHolder helper, String item) {
        ImageHelper.obtainImage(helper.getItemView().getContext(),item, helper.getView(R.id.iv_image));
        helper.getView(R.id.iv_image).setOnClickListener(new PhotoClickListener(ImageAdapter.this,helper));
    }
}
