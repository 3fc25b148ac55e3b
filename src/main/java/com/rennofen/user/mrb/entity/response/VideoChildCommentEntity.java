/*
 * Serializable reply under a video comment that acts as a MultiItemEntity of type 2 and can be
 * sorted by id. Fields sent with the reply (ids, author, text, time, likes) sit beside local
 * fields that record where the reply sits in the expanded list. isLikeState turns the int like
 * flag into a boolean, and compareTo orders replies by ascending id.
 */
package com.rennofen.user.mrb.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 视频评论的回复（评论列表 item type 2）。按 id 排序，同 id 视为同一条。
 */
public class VideoChildCommentEntity implements Serializable, MultiItemEntity, Comparable<VideoChildCommentEntity> {
    private int id;
    private int videoId;
    /**
     * Id of the top-level comment this reply sits under; replyId is kept in its own field and is
     * not derived from it.
     */
    private int commentId;
    private int replyId;
    private String memberNickName;
    // 以下三项供评论列表显示
    private String memberAvatar;
    private String content;
    private String createTime;
    private int likeNum;
    // 点赞状态：1 已点赞
    private int likeState;
    // 本地：所属评论的位置、展开列表中的位置、在回复中的序号
    private int position;
    /**
     * The three local positions start at 0 and change only through their setters; nothing in this
     * class fills them.
     */
    private int positionCount;
    private int childPosition;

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

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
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

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public boolean isLikeState() {
        // Only 1 counts as liked; 0 or any other value returns false.
        return likeState == 1;
    }

    @Override
    public int compareTo(VideoChildCommentEntity o) {
        // Integer.compare avoids the overflow that subtracting ids could cause, for example
        // Integer.MIN_VALUE minus 1. Equal ids compare as 0, so a TreeSet keeps only the first
        // reply added with a given id, while hash-based collections, which use equals, still treat
        // the two as distinct objects.
        return Integer.compare(id, o.id);
    }

    @Override
    public int getItemType() {
        // Fixed type 2 marks replies; top-level comments return 1, and that is how one shared
        // comment list tells the two kinds of row apart.
        return 2;
    }
}
