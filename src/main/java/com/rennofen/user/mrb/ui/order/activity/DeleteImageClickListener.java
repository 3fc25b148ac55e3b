/*
 * Removes a photo from the comment screen's list when its delete button is tapped, then redraws
 * the whole grid.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;

class DeleteImageClickListener implements View.OnClickListener {
    final CommentImageAdapter adapter;
    final BaseHolder holder;

    DeleteImageClickListener(CommentImageAdapter adapter, BaseHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to an item, so there is nothing
        // to remove.
        if (position < 0) {
            return;
        }
        adapter.activity.mImageLists.remove(position);
        adapter.activity.mAdapter.notifyDataSetChanged();
    }


}
