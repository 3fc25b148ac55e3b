/*
 * Holds one review as received for display: the review text and pictures, the reviewer's name and
 * avatar, the project, store and beautician it rates with a score for each, an overall score, and
 * the merchant's reply. Every member is a plain field with a getter and setter. No method
 * validates, converts or derives anything, so each value comes back exactly as it was set.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 一条评价（项目、门店、美容师评价及商家回复）
 */
public class CommentBean implements Serializable {
    private String content;
    // 图片地址 JSON
    private String images;
    /**
     * A second copy of the pictures as a list, kept apart from the JSON string in images: setting
     * one never updates the other, so code that fills or edits one must handle both. The list is
     * stored by reference, so changes made to the list returned by getCommentImgs reach this bean.
     */
    private List<String> commentImgs;
    // 是否匿名：1 是
    private int anonymous;
    /**
     * There are two pairs of reviewer fields, memberName/memberAvatar and userName/userHeadImg.
     * Each is set on its own, and nothing here picks one or falls back to the other.
     */
    private String memberName;
    private String memberAvatar;
    private String userName;
    private String userHeadImg;
    private String projectName;
    private String projectImage;
    private String storeName;
    private String storeLogo;
    private String beauticianName;
    private String beauticianLogo;
    /**
     * The three part scores are whole numbers, while scoreVal is a separate double that is not
     * computed from them, so setting scores of 5, 4 and 3 here does not make scoreVal 4.0.
     */
    private int projectScore;
    private int storeScore;
    private int beauticianScore;
    private double scoreVal;
    private String describe;
    /**
     * Reply text and reply time are independent fields; on a new bean both are null until set.
     */
    private String replyContent;
    private String replyTime;
    /**
     * Times are plain strings; nothing here parses them or checks their format.
     */
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<String> getCommentImgs() {
        return commentImgs;
    }

    public void setCommentImgs(List<String> commentImgs) {
        this.commentImgs = commentImgs;
    }

    /**
     * Returns the raw flag with no mapping. Only 1 is documented, and a new bean reports 0.
     */
    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectImage() {
        return projectImage;
    }

    public void setProjectImage(String projectImage) {
        this.projectImage = projectImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getBeauticianName() {
        return beauticianName;
    }

    public void setBeauticianName(String beauticianName) {
        this.beauticianName = beauticianName;
    }

    public String getBeauticianLogo() {
        return beauticianLogo;
    }

    public void setBeauticianLogo(String beauticianLogo) {
        this.beauticianLogo = beauticianLogo;
    }

    public int getProjectScore() {
        return projectScore;
    }

    public void setProjectScore(int projectScore) {
        this.projectScore = projectScore;
    }

    public int getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(int storeScore) {
        this.storeScore = storeScore;
    }

    public int getBeauticianScore() {
        return beauticianScore;
    }

    public void setBeauticianScore(int beauticianScore) {
        this.beauticianScore = beauticianScore;
    }

    public double getScoreVal() {
        return scoreVal;
    }

    public void setScoreVal(double scoreVal) {
        this.scoreVal = scoreVal;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
