/*
 * Serializable short-video or post record holding media links, publisher, linked project, location
 * and engagement counts. Besides plain accessors it keeps a list of CommentVideoResultBean items
 * that is created on first use and grows only through addCommentVideoResultBeans. It also formats
 * the like, comment and share counts for display: below 10000 they print as plain digits, and
 * larger values print in units of ten thousand with one decimal and a trailing w.
 */
package com.rennofen.user.mrb.entity.response;

import com.rennofen.user.mrb.entity.beantySalon.CommentVideoResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 短视频/动态
 */
public class VideoEntity implements Serializable {
    /**
     * id and videoId are two separate ints; nothing here ties them together, so which one a given
     * call needs has to be checked where it is used.
     */
    private int id;
    private int videoId;
    private String videoTitle;
    private String videoUrl;
    private String videoFileId;
    private String videoCoverImage;
    private String videoImage;
    private String duration;
    private String describe;
    private String publishTime;
    private String createTime;
    private String publisherName;
    private String publisherLogo;
    // 发布者角色
    private int publisherRole;
    private String storeCode;
    private String beauticianCode;
    private String sourceName;
    private String typeTitle;
    private String storeTitle;
    private String cityName;
    /**
     * Held as text, so it is shown as sent and cannot be compared by value without parsing.
     */
    private String distanceMeters;
    private int projectId;
    private String projectName;
    private String projectLogo;
    private double projectPrice;
    private int projectSaleNum;
    private int likeNum;
    // 点赞状态：1 已点赞
    private int likeState;
    private int commentNum;
    private int shareNum;
    /**
     * Raw view count; pvStr is separate text and is not derived from this number here.
     */
    private int lookNumber;
    // 播放量文本
    private String pvStr;
    // 关注状态：1 已关注 0 未关注
    private int concernState;
    /**
     * No setter exists; the list stays null until the first addCommentVideoResultBeans call
     * creates it.
     */
    private List<CommentVideoResultBean> commentVideoResultBeans;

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

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoFileId() {
        return videoFileId;
    }

    public void setVideoFileId(String videoFileId) {
        this.videoFileId = videoFileId;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public void setVideoCoverImage(String videoCoverImage) {
        this.videoCoverImage = videoCoverImage;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }

    public int getPublisherRole() {
        return publisherRole;
    }

    public void setPublisherRole(int publisherRole) {
        this.publisherRole = publisherRole;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getBeauticianCode() {
        return beauticianCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public void setStoreTitle(String storeTitle) {
        this.storeTitle = storeTitle;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectLogo() {
        return projectLogo;
    }

    public void setProjectLogo(String projectLogo) {
        this.projectLogo = projectLogo;
    }

    public double getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(double projectPrice) {
        this.projectPrice = projectPrice;
    }

    public int getProjectSaleNum() {
        return projectSaleNum;
    }

    public void setProjectSaleNum(int projectSaleNum) {
        this.projectSaleNum = projectSaleNum;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getLookNumber() {
        return lookNumber;
    }

    public void setLookNumber(int lookNumber) {
        this.lookNumber = lookNumber;
    }

    public String getPvStr() {
        return pvStr;
    }

    public void setPvStr(String pvStr) {
        this.pvStr = pvStr;
    }

    public int getConcernState() {
        return concernState;
    }

    public void setConcernState(int concernState) {
        this.concernState = concernState;
    }

    public List<CommentVideoResultBean> getCommentVideoResultBeans() {
        // Returns the live list, or null if nothing has been added yet, so callers must check for
        // null.
        return commentVideoResultBeans;
    }

    public boolean isLikeState() {
        // Only 1 counts as liked; any other value returns false.
        return likeState == 1;
    }

    public void addCommentVideoResultBeans(CommentVideoResultBean bean) {
        // The list is created on the first add, so a record that never had a comment added keeps a
        // null field. Each call appends, so adding the same bean twice stores it twice.
        if (commentVideoResultBeans == null) {
            commentVideoResultBeans = new ArrayList<>();
        }
        commentVideoResultBeans.add(bean);
    }

    /**
     * 以“万”为单位的数量文本，如 12345 为 "1.2w"。
     */
    public String getLikeNumStr() {
        // Reads likeNum at call time, so the text follows any later setLikeNum call.
        return formatWan(likeNum);
    }

    /**
     * Same formatting as likes, applied to commentNum.
     */
    public String getCommentNumStr() {
        return formatWan(commentNum);
    }

    /**
     * Same formatting, applied to shareNum.
     */
    public String getShareNumStr() {
        return formatWan(shareNum);
    }

    private static String formatWan(int num) {
        // Negative values also take this branch and print as plain digits, so -5 gives "-5".
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Dividing by 10000.0 keeps the fraction before rounding to one decimal place, so 10000
        // gives "1.0w", and 99999 gives 9.9999, which rounds up to "10.0w". Locale.CHINA fixes the
        // decimal separator as a dot whatever the device language.
        return String.format(Locale.CHINA, "%.1fw", num / 10000.0);
    }
}
