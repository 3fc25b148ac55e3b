/*
 * Binds the feedback picture grid: cells before list.size() show an image with preview and delete
 * handlers, and the cell at list.size() is the add button with a counter against picMaxSize. The
 * number of cells is set by FeedBackContract.Presenter.initA.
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

class PicGridAdapter extends BaseDelegateAdapter {
    final ArrayList list;
    final FeedBackContract.Presenter presenter;
    PicGridAdapter(FeedBackContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int count, int viewTypeItem, ArrayList list) {
        super(context, layoutHelper, layoutResId, count, viewTypeItem);
        this.presenter=presenter;
        this.list = list;

    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With no list, every cell keeps only the base binding.
        if (null == list) {
            return;
        }
        // Position equal to the size is the trailing add cell, which exists only when fewer than
        // picMaxSize images are held; e.g. two images give the label "2/3".
        if (position == list.size()) {
            holder.getView(R.id.rl_img).setVisibility(View.GONE);
            holder.getView(R.id.ll_insert).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_img_num)).setText(list.size() + "/" +  presenter.picMaxSize);
            holder.getItemView().setOnClickListener(new FeedBackAddImageClickListener(PicGridAdapter.this));
        } else {
            holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_insert).setVisibility(View.GONE);
            ImageHelper.obtainImage(presenter.getView().getContextActivity(), (String) list.get(position), (TTImageView) holder.getView(R.id.iv_pic));
            // Preview and delete listeners each receive this cell's position.
            holder.getItemView().setOnClickListener(new FeedBackPreviewClickListener(PicGridAdapter.this,position));
            holder.getView(R.id.iv_del).setOnClickListener(new FeedBackDeleteClickListener(PicGridAdapter.this,position));
        }
    }
}
