/*
 * Describes one favourited project: id, name, image, store name, current and original price, a
 * count, a distance and an activity flag. Unlike BrowseHistoryModel, the prices and the distance
 * here are strings, so code that compares or adds them must parse them first.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 收藏的项目
 */
public class CollectionModel implements Serializable {
    private int projectId;
    private String projectName;
    private String projectIcon;
    private String storeName;
    // 价格按文本下发
    private String projLastPrice;
    /**
     * The original price is text, as the current price is. A null or non-numeric value has to be
     * handled wherever it is parsed.
     */
    private String projOriginalPrice;
    /**
     * collSum is an int count that reads 0 when never set.
     */
    private int collSum;
    private String distance;
    /**
     * publicActivity is an int flag whose values are not defined here. FocusBeauticianModel and
     * FocusStoreModel carry a field with the same name and type.
     */
    private int publicActivity;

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

    public String getProjectIcon() {
        return projectIcon;
    }

    public void setProjectIcon(String projectIcon) {
        this.projectIcon = projectIcon;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProjLastPrice() {
        return projLastPrice;
    }

    public void setProjLastPrice(String projLastPrice) {
        this.projLastPrice = projLastPrice;
    }

    public String getProjOriginalPrice() {
        return projOriginalPrice;
    }

    public void setProjOriginalPrice(String projOriginalPrice) {
        this.projOriginalPrice = projOriginalPrice;
    }

    public int getCollSum() {
        return collSum;
    }

    public void setCollSum(int collSum) {
        this.collSum = collSum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getPublicActivity() {
        return publicActivity;
    }

    public void setPublicActivity(int publicActivity) {
        this.publicActivity = publicActivity;
    }
}
