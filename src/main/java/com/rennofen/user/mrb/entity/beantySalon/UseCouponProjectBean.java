/*
 * Describes one project a coupon can be used on: name, subtitle, icon, label type, sale and
 * original prices, sales count, distance text, two int flags and a coupon label, all stored and
 * returned unchanged.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;

/**
 * 优惠券可用的项目
 */
public class UseCouponProjectBean implements Serializable {
    private int id;
    private String projectName;
    private String subTitle;
    private String icon;
    private int labelType;
    /**
     * salePrice and originalPrice are separate doubles; no discount is computed and no ordering
     * between them is checked.
     */
    private double salePrice;
    private double originalPrice;
    private int saleNum;
    /**
     * Distance is text, so sorting by it needs parsing; this class does no conversion.
     */
    private String distance;
    /**
     * doorServer and beautBox are ints, not booleans; a new instance holds 0 in both, and no value
     * is mapped to true or false here.
     */
    private int doorServer;
    private int beautBox;
    /**
     * Stored as one string; nothing here splits or builds it.
     */
    private String couponLabel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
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

    public int getDoorServer() {
        return doorServer;
    }

    public void setDoorServer(int doorServer) {
        this.doorServer = doorServer;
    }

    public int getBeautBox() {
        return beautBox;
    }

    public void setBeautBox(int beautBox) {
        this.beautBox = beautBox;
    }

    public String getCouponLabel() {
        return couponLabel;
    }

    public void setCouponLabel(String couponLabel) {
        this.couponLabel = couponLabel;
    }
}
