/*
 * Binds rows of video search results: publisher avatar and name, an optional city, cover, title,
 * time, like and comment counts, and the like checkbox. Each bind attaches new click listeners
 * that keep this adapter, the row's entity and its position, and reach the presenter through the
 * presenter field. The play button opens the player with the whole list and the tapped index.
 */
package com.rennofen.user.mrb.contract.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;

import java.io.Serializable;
import java.util.List;

class VideoAdapter extends BaseDelegateAdapter {
    /**
     * Rows are read from this list by position, and it is passed whole to the player, so the list
     * object must be Serializable or the play click throws a ClassCastException.
     */
    final List videoEntities;
    final VideoContract.Presenter presenter;

    VideoAdapter(VideoContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List dialogEvents, int viewType, List videoEntities) {
        super(context, layoutHelper, layoutId, dialogEvents, viewType);
        this.presenter = presenter;
        this.videoEntities = videoEntities;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VideoEntity entity = (VideoEntity) videoEntities.get(position);
        // A null entry skips every step after the base bind, so no views or listeners are set here
        // for that row.
        if (entity == null) {
            return;
        }
        TTImageView ivHead = holder.getView(R.id.iv_head);
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), entity.getPublisherLogo(), ivHead);
        holder.setText(R.id.tv_name, entity.getPublisherName());
        // The city text is cleared as well as hidden, so a reused row does not keep an older city.
        if (TextUtils.isEmpty(entity.getCityName())) {
            holder.setVisible(R.id.tv_city_name, false);
            holder.setText(R.id.tv_city_name, "");
        } else {
            holder.setVisible(R.id.tv_city_name, true);
            holder.setText(R.id.tv_city_name, entity.getCityName());
        }
        TTImageView ivCover = holder.getView(R.id.iv_cover_image);
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), entity.getVideoCoverImage(), ivCover);
        holder.setText(R.id.tv_title, entity.getVideoTitle());
        holder.setText(R.id.tv_time, entity.getPublishTime());
        // From 10000 up the preformatted string is shown, e.g. 12345 shows getLikeNumStr() while
        // 9999 shows "9999"; the comment count below follows the same rule.
        if (entity.getLikeNum() >= 10000) {
            holder.setText(R.id.tv_attention_num, entity.getLikeNumStr());
        } else {
            holder.setText(R.id.tv_attention_num, entity.getLikeNum() + "");
        }
        if (entity.getCommentNum() >= 10000) {
            holder.setText(R.id.tv_comment_num, entity.getCommentNumStr());
        } else {
            holder.setText(R.id.tv_comment_num, entity.getCommentNum() + "");
        }

        CheckBox cbAttention = holder.getView(R.id.cb_attention);
        // The checkbox starts from the entity's like state, and LikeClickListener later reads it
        // to decide between like and unlike.
        cbAttention.setChecked(entity.isLikeState());
        // The holder is passed so the listener can rewrite the count text after a toggle.
        holder.getView(R.id.ll_attention).setOnClickListener(new LikeClickListener(this, cbAttention, entity, position, holder));

        holder.getView(R.id.tv_comment_num).setOnClickListener(new CommentClickListener(this, position, entity));

        holder.getView(R.id.tv_share).setOnClickListener(new ShareClickListener(this, entity));

        // Unlike the comment click, this sends the full list, the row position and the presenter's
        // current query type.
        holder.getView(R.id.iv_play).setOnClickListener(v -> {
            ARouter.getInstance().build("/home/video_player")
                    .withSerializable("videoEntities", (Serializable) videoEntities)
                    .withInt("position", position)
                    .withInt("queryType", presenter.mQueryType)
                    .navigation();
        });
    }
}
