/*
 * Binds each row of the beautician's video list: it fills the publisher avatar, cover, name, date,
 * like and comment counts and title from a VideoEntity, draws the like icon from the like state,
 * and rebuilds the row's comment lines. Each bind attaches fresh listeners for share, like, play
 * and the comment box, each holding the entity and its position. They call back into the owning
 * fragment, which sends the requests and redraws the row.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.CommentVideoResultBean;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.CountFormatUtil;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

class BeautyPersonVideoAdapter extends BaseDelegateAdapter<VideoEntity> {
    /**
     * The owning fragment; the listeners reach it through this field to send requests and show
     * toasts.
     */
    final BeautyPersonVideoFragment fragment;
    /**
     * Rows are read from this list by position. The fragment passes the same list here and as the
     * base adapter's list, so its clear and addAll calls show up on the next notify.
     */
    final List lists;

    BeautyPersonVideoAdapter(BeautyPersonVideoFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, List list, int itemViewType, List lists) {
        super(context, layoutHelper, layoutId, list, itemViewType);
        this.fragment = fragment;
        this.lists = lists;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final VideoEntity videoEntity = (VideoEntity) lists.get(position);
        ImageHelper.obtainImage(this.fragment.getContextActivity(), videoEntity.getPublisherLogo(), (TTImageView) holder.getView(R.id.iv_head));
        ImageHelper.obtainImage(this.fragment.getContextActivity(), videoEntity.getVideoCoverImage(), (TTImageView) holder.getView(R.id.iv_bg));
        holder.setText(R.id.tv_name, videoEntity.getPublisherName())
                .setText(R.id.tv_time, DateUtils.formatDotDateTime(videoEntity.getCreateTime()))
                .setText(R.id.tv_good, CountFormatUtil.formatCount(videoEntity.getLikeNum()))
                .setText(R.id.tv_comment, CountFormatUtil.formatCount(videoEntity.getCommentNum()))
                .setText(R.id.tv_project_name, videoEntity.getVideoTitle());

        // The icon is set on both branches so a reused row never keeps the previous video's like
        // state.
        if (videoEntity.isLikeState()) {
            holder.setBackgroundRes(R.id.iv_love, R.mipmap.icon_love_true);
        } else {
            holder.setBackgroundRes(R.id.iv_love, R.mipmap.icon_love_false);
        }
        LinearLayout layout = holder.getView(R.id.ll_comment_content);
        // The row view is reused, so old comment lines are removed first; without this, lines from
        // earlier binds would pile up.
        layout.removeAllViews();
        List<CommentVideoResultBean> list = videoEntity.getCommentVideoResultBeans();
        // A null comment list hides the block, while an empty list keeps it visible with no lines.
        if (list == null) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            for (CommentVideoResultBean bean : list) {
                TextView textView = new TextView(holder.getItemView().getContext());
                textView.setTextSize(13);
                // Each line shows the nickname and a colon in grey, then a space and the comment
                // text in a darker colour.
                textView.setText(SpanUtils.with(textView)
                        .append(bean.getMemberNickName() + ":").setForegroundColor(Color.parseColor("#999999"))
                        .append(" " + bean.getContent()).setForegroundColor(Color.parseColor("#252525"))
                        .create());
                layout.addView(textView);
            }
        }

        holder.getView(R.id.tv_share).setOnClickListener(new VideoShareClickListener(this, videoEntity));

        holder.getView(R.id.iv_love).setOnClickListener(new VideoLikeClickListener(this, videoEntity, position));

        holder.getView(R.id.iv_bg_hint).setOnClickListener(new VideoPlayClickListener(this, videoEntity));

        final EditText editText = holder.getView(R.id.et_comment);
        editText.setOnEditorActionListener(new CommentSendActionListener(this, editText, holder, videoEntity, position));
    }

}
