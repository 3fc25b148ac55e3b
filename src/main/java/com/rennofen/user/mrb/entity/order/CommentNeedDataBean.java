/*
 * Carries the store, project and beautician details that a review page needs: codes, names and
 * image addresses. It is a plain holder with no logic, so each getter returns exactly the value
 * last set, or null when the value was never set.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;

/**
 * 评价页需要的门店、项目和美容师信息
 */
public class CommentNeedDataBean implements Serializable {
    /**
     * Unlike CommentBean, this carries storeCode and beauticianCode alongside the display names.
     */
    private String storeCode;
    private String storeName;
    private String storeLogo;
    private String projectName;
    private String projectImage;
    private String beauticianCode;
    private String beauticianName;
    /**
     * The beautician image here is called beauticianAvatarUrl, while CommentBean calls its
     * counterpart beauticianLogo, so copying between the two beans needs the names mapped by hand.
     */
    private String beauticianAvatarUrl;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public String getBeauticianCode() {
        return beauticianCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public String getBeauticianName() {
        return beauticianName;
    }

    public void setBeauticianName(String beauticianName) {
        this.beauticianName = beauticianName;
    }

    public String getBeauticianAvatarUrl() {
        return beauticianAvatarUrl;
    }

    public void setBeauticianAvatarUrl(String beauticianAvatarUrl) {
        this.beauticianAvatarUrl = beauticianAvatarUrl;
    }
}
