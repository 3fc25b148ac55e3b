/*
 * Binds each VideoEntity to one grid cell: it loads the cover and publisher images, fills in
 * duration, title, publisher name and like count, and picks the heart icon from the like state.
 * Clicks go to two listener objects. LikeClickListener reaches the owning activity through the
 * activity field to like or unlike the video. VideoClickListener opens the player.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;

import java.util.List;

class DynamicVideoAdapter extends BaseAdapter<VideoEntity> {
    /**
     * Held so that the like listener can call submitLike and cancelLike on the activity that owns
     * the list.
     */
    final DynamicVideoListActivity activity;

    DynamicVideoAdapter(DynamicVideoListActivity dynamicVideoListActivity, List<VideoEntity> list, int itemLayoutId) {
        super(list, itemLayoutId);
        activity = dynamicVideoListActivity;
    }

    @Override
    protected void convert(BaseHolder holder, VideoEntity videoEntity) {
        // This is read once at bind time and stored in the like listener. The activity later uses
        // it as an index into its own list.
        int position = holder.getAdapterPosition();
        ImageHelper.obtainImage(holder.getItemView().getContext(), videoEntity.getVideoCoverImage(), (TTImageView) holder.getView(R.id.iv_bg));
        ImageHelper.obtainImage(holder.getItemView().getContext(), videoEntity.getPublisherLogo(), (TTImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_time, videoEntity.getDuration())
                .setText(R.id.tv_name, videoEntity.getVideoTitle())
                .setText(R.id.tv_person_name, videoEntity.getPublisherName())
                .setText(R.id.tv_star_num, videoEntity.getLikeNum() + "");
        // Only a like state of exactly 1 shows the filled heart; every other value shows the empty
        // one.
        holder.setBackgroundRes(R.id.iv_star, videoEntity.getLikeState() == 1 ? R.mipmap.icon_love_true : R.mipmap.icon_love_false);
        // Each bind makes new listeners, so every listener holds the entity and position of the
        // row this holder is showing now.
        holder.getView(R.id.iv_star).setOnClickListener(new LikeClickListener(this, videoEntity, position));
        holder.getView(R.id.iv_bg).setOnClickListener(new VideoClickListener(this, videoEntity));
    }

}
