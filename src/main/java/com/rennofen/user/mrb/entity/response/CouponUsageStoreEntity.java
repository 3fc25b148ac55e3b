/*
 * Lists the display details of one store where a coupon can be used, as plain fields with getters
 * and setters.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 优惠券可用门店
 */
public class CouponUsageStoreEntity implements Serializable {
    private String storeCode;
    private String storeName;
    private String logo;
    private String location;
    private String mobile;
    /**
     * Distance is a String, not a number, so sorting stores by it requires parsing first; as
     * strings, "1200" sorts before "300".
     */
    private String distanceMeters;
    /**
     * Rating held as a double that defaults to 0.0; QueryRecruitAllBean keeps its store rating as
     * an int instead.
     */
    private double star;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }
}
