/*
 * Fills one image cell per URL in the strip. Each bind loads the URL into the cell's image view
 * and attaches a click listener that opens the photo viewer. The viewer gets images, not data, so
 * the two lists are passed separately.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the horizontal image strip. images is the list sent to the photo viewer when a cell
 * is tapped.
 */
class CommentDetailsPhotoAdapter extends BaseAdapter<String> {
    final CommentDetailsActivity activity;
    final ArrayList images;

    CommentDetailsPhotoAdapter(CommentDetailsActivity activity, List data, int layoutId, ArrayList images) {
        super(data, layoutId);
        this.activity = activity;
        this.images = images;
    }


    @Override
    protected void convert(BaseHolder helper, String data) {
        ImageHelper.obtainImage(helper.getItemView().getContext(), data, (TTImageView) helper.getView(R.id.iv_image));
        // A new listener is made on each bind, and it reads the holder's position only at click
        // time.
        helper.getView(R.id.iv_image).setOnClickListener(new CommentDetailsPhotoClickListener(this, helper));
    }
}
