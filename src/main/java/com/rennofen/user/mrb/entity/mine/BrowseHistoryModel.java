/*
 * Represents one project in the browsing history: id, name, icon, sale and original prices, number
 * sold and distance. It only holds values and computes none of them.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 浏览过的项目
 */
public class BrowseHistoryModel implements Serializable {
    private int projectId;
    private String projectName;
    private String icon;
    /**
     * Both prices are doubles, so sums and equality checks can show floating-point rounding. Round
     * before comparing or displaying.
     */
    private double salePrice;
    private double originalPrice;
    private int saleNum;
    /**
     * Distance is a String, so it must be parsed before any numeric sort or comparison.
     */
    private String distance;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
