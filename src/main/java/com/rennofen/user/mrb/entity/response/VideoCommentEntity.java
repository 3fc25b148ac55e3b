/*
 * Serializable top-level video comment and MultiItemEntity of type 1 that holds its own replies as
 * VideoChildCommentEntity items of type 2, so both kinds can share one list. Beside the fields
 * sent with the comment, it keeps local state for loading replies page by page: childPage, more
 * and the list positions. isLikeState maps the int like flag to a boolean.
 */
package com.rennofen.user.mrb.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频的一级评论（评论列表 item type 1）
 */
public class VideoCommentEntity implements Serializable, MultiItemEntity {
    private int id;
    private int videoId;
    private String memberNickName;
    // 以下三项供评论列表显示
    private String memberAvatar;
    private String content;
    private String createTime;
    private int likeNum;
    // 点赞状态：1 已点赞
    private int likeState;
    // 回复数
    private int hasReply;
    /**
     * Null until setChildren is called; the getter returns the live list, so replies appended
     * through it become part of this comment.
     */
    private List<VideoChildCommentEntity> children;
    // 本地：回复分页页码、是否还有更多回复、在评论列表和展开列表中的位置
    private int childPage;
    private boolean more;
    private int position;
    private int positionCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public int getHasReply() {
        return hasReply;
    }

    public void setHasReply(int hasReply) {
        this.hasReply = hasReply;
    }

    public List<VideoChildCommentEntity> getChildren() {
        return children;
    }

    public void setChildren(List<VideoChildCommentEntity> children) {
        this.children = children;
    }

    public int getChildPage() {
        return childPage;
    }

    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public boolean isLikeState() {
        // Only 1 counts as liked; any other value returns false.
        return likeState == 1;
    }

    @Override
    public int getItemType() {
        // Type 1 marks top-level rows, and replies return 2, which is how a mixed adapter tells
        // them apart.
        return 1;
    }
}
