/*
 * One store's entry in a coupon listing: distance, star rating, code, logo, name and label, plus
 * the store's coupons as StoreCouponBean items. Getters return raw fields, so unset Strings and
 * couponList are null, and star and storeLabel are 0.
 */
package com.rennofen.user.mrb.entity.response;

import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;

import java.util.List;

public class CouponListEntity {
    /**
     * Distance is carried as a String, so sorting by it numerically requires parsing outside this
     * class.
     */
    private String distanceMeters;
    private int star;
    private String storeCode;
    private String storeLogo;
    private String storeName;
    private int storeLabel;//0认证1专业
    /**
     * The list is stored and returned by reference, so changes made through getCouponList show in
     * this object.
     */
    private List<StoreCouponBean> couponList;

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreLabel() {
        return storeLabel;
    }

    public void setStoreLabel(int storeLabel) {
        this.storeLabel = storeLabel;
    }

    public List<StoreCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<StoreCouponBean> couponList) {
        this.couponList = couponList;
    }
}
