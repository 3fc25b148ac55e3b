/*
 * Binds each cell of the appeal picture grid. Index 0 to size minus 1 shows a picture, with a
 * preview tap and a delete icon. The index equal to the list size becomes the add cell, showing a
 * count against the presenter's limit. Every listener gets this adapter, so it can reach the
 * presenter, its view and the shared list.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;

class FeedbackImageAdapter extends BaseDelegateAdapter {
    final AccountAppealContract.Presenter presenter;
    /**
     * Raw list of image path strings; it is the same object the presenter passed in, and it is
     * cast to String when read.
     */
    final ArrayList list;

    FeedbackImageAdapter(AccountAppealContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                         int layoutId, int itemCount, int viewTypeItem, ArrayList list) {
        super(context, layoutHelper, layoutId, itemCount, viewTypeItem);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        // With a null list the base binding still runs, but no picture, counter or click handler
        // is set.
        if (null == list) {
            return;
        }
        // With two paths and three cells, positions 0 and 1 show pictures and position 2 becomes
        // the add cell, reading "2/3".
        if (position == list.size()) {
            baseViewHolder.getView(R.id.rl_img).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_insert).setVisibility(View.VISIBLE);
            TextView num = baseViewHolder.getView(R.id.tv_img_num);
            num.setText(list.size() + "/" + presenter.picMaxSize);
            baseViewHolder.getItemView().setOnClickListener(new AddImageClickListener(FeedbackImageAdapter.this));
        } else {
            baseViewHolder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_insert).setVisibility(View.GONE);
            TTImageView ivPic = baseViewHolder.getView(R.id.iv_pic);
            // Loads the path string at this index into the cell's image view, using the view's
            // activity as context.
            ImageHelper.obtainImage(presenter.getView().getContextActivity(), (String) list.get(position), ivPic);

            baseViewHolder.getItemView().setOnClickListener(new PreviewClickListener(FeedbackImageAdapter.this, position));

            // The delete listener is on the small delete icon, while the preview listener covers
            // the whole cell.
            baseViewHolder.getView(R.id.iv_del).setOnClickListener(new DeleteClickListener(FeedbackImageAdapter.this, position));
        }

    }
}
