/*
 * Shows one photo URL per row in a comment's horizontal strip and puts a click listener on each
 * image that opens the photo viewer. The images list is what that viewer receives;
 * CommentAllActivity passes the same list as infos, so both always match.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;
import java.util.List;

class CommentAllPhotoAdapter extends BaseAdapter<String> {

    CommentAllPhotoAdapter(CommentAllActivity act, List<String> infos, int layoutId,ArrayList images) {
        super(infos, layoutId);
        this.commentActivity = act;
        this.images = images;
    }

    final CommentAllActivity commentActivity;
    final ArrayList images;

    @Override
    protected void convert(BaseHolder helper, String item) {
        ImageHelper.obtainImage(helper.getItemView().getContext(), item, helper.<TTImageView>getView(R.id.iv_image));
        helper.getView(R.id.iv_image).setOnClickListener(new CommentAllPhotoClickListener(this, helper));
    }
}
