/*
 * Binds the comments header row of a delegate layout: it shows the comment count from the detail
 * entity passed in at construction and makes the whole row clickable through an
 * AllCommentsClickListener.
 */
package com.rennofen.user.mrb.contract.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.ProjectDetailEntity;

class CommentHeadAdapter extends BaseDelegateAdapter
    {
        /**
         * Fixed at construction; when it is null, the bind returns early and the row gets no click
         * listener.
         */
        final ProjectDetailEntity detailEntity;
        final ProjectDetailContract.Presenter outer;

        CommentHeadAdapter(final ProjectDetailContract.Presenter outer, final Context context, final LayoutHelper layoutHelper, final int layoutId, final int count, final int viewType, final ProjectDetailEntity detailEntity) {
            super(context, layoutHelper, layoutId, count, viewType);
            this.outer = outer;
            this.detailEntity = detailEntity;
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseViewHolder baseViewHolder, final int position) {
            super.onBindViewHolder(baseViewHolder, position);
            final ProjectDetailEntity detailEntity = this.detailEntity;
            if (detailEntity == null) {
                return;
            }
            // Example: a comment count of 12 shows "(12)". A count of zero or below hides the
            // label with GONE, so it takes no space.
            if (detailEntity.getCommentNum() > 0) {
                baseViewHolder.getView(R.id.tv_comment_count).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_comment_count, "(" + this.detailEntity.getCommentNum() + ")");
            }
            else {
                baseViewHolder.getView(R.id.tv_comment_count).setVisibility(View.GONE);
            }
            // A new listener is attached on every bind, replacing any left on a recycled item
            // view.
            baseViewHolder.getItemView().setOnClickListener(new AllCommentsClickListener(this));
        }
    }
