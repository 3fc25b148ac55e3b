/*
 * Shows comments, replies and an expand row in one list, each type with its own layout. convert
 * sends comment and reply rows to bind, which fills the shared avatar, name, text, time and like
 * views, while the expand row only gets its click wiring. Every clickable child is tagged with its
 * row type, so a click handler can tell rows apart by the tag alone.
 */
package com.rennofen.user.mrb.ui.video.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoChildCommentEntity;
import com.rennofen.user.mrb.entity.response.VideoCommentEntity;

import java.util.List;

/**
 * 视频评论弹窗列表：1 评论，2 回复，3 展开更多回复。
 * 可点的子控件以行类型作 tag（VideoCommentFrgDialog 按 tag 区分行类型）。
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;
    public static final int TYPE_MORE = 3;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_COMMENT, R.layout.adapter_video_comment_item);
        addItemType(TYPE_REPLY, R.layout.adapter_video_comment_reply_item);
        addItemType(TYPE_MORE, R.layout.adapter_video_comment_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        int type = item.getItemType();
        if (type == TYPE_COMMENT) {
            // The cast assumes every item reporting type 1 is a VideoCommentEntity, and type 2 a
            // VideoChildCommentEntity; other classes with those types throw ClassCastException.
            VideoCommentEntity comment = (VideoCommentEntity) item;
            bind(holder, type, comment.getMemberAvatar(), comment.getMemberNickName(), comment.getContent(),
                    comment.getCreateTime(), comment.getLikeNum(), comment.isLikeState());
        } else if (type == TYPE_REPLY) {
            VideoChildCommentEntity reply = (VideoChildCommentEntity) item;
            bind(holder, type, reply.getMemberAvatar(), reply.getMemberNickName(), reply.getContent(),
                    reply.getCreateTime(), reply.getLikeNum(), reply.isLikeState());
        } else if (type == TYPE_MORE) {
            holder.getView(R.id.ll_more).setTag(type);
            holder.addOnClickListener(R.id.ll_more);
        }
    }

    private void bind(BaseViewHolder holder, int type, String avatar, String name, String content, String time,
                      int likeNum, boolean liked) {
        ImageHelper.obtainImage(holder.itemView.getContext(), avatar, (ImageView) holder.getView(R.id.iv_head));
        // A like count of 0 or less shows an empty text, so 0 shows nothing while 12 shows "12".
        holder.setText(R.id.tv_name, name)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_like_num, likeNum > 0 ? String.valueOf(likeNum) : "");
        ((ImageView) holder.getView(R.id.iv_like)).setImageResource(liked ? R.mipmap.icon_love_true : R.mipmap.icon_love_false);
        // Both tags carry the row type, 1 or 2, since the comment and reply layouts share these
        // ids.
        holder.getView(R.id.rl_group).setTag(type);
        holder.getView(R.id.ll_like).setTag(type);
        // Registers child clicks, so taps on the group or like area go to the adapter's item child
        // click listener.
        holder.addOnClickListener(R.id.rl_group, R.id.ll_like);
    }
}
