/*
 * Holds one experience coupon, shared by a list row and the coupon detail. It carries the project
 * (id, name, logo, icon, image, video and detail blocks), price and expiry, gift and reservation
 * status, and service count. It also carries the store: codes, logo, contact phone, location,
 * address, distance, opening hours and star rating. It has only getters and setters; callers
 * decode the details JSON and read the status codes themselves.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 体验券（列表一行和体验券详情共用）
 */
public class ExperienceCouponsEntity implements Serializable {
    /**
     * Both id and projectId are ints that read 0 until set, and neither is derived from the other.
     */
    private int id;
    private int projectId;
    private String projectName;
    private String projectLogo;
    private String icon;
    private String imageUrl;
    private String videoUrl;
    // 详情内容块的 JSON（List<ProEntity>）
    private String details;
    private double salePrice;
    /**
     * expireTime stays a string, and nothing here compares it with the current time, so any expiry
     * check happens in the caller.
     */
    private String expireTime;
    // 赠送状态：0 未赠送
    private int isGive;
    // 预约状态
    private int reservationState;
    /**
     * serviceNum is an int count that reads 0 when never set.
     */
    private int serviceNum;
    private String storeCode;
    private String storeName;
    private String storeLogo;
    /**
     * Two store codes are kept, storeCode and imStoreCode, as separate fields. Nothing here links
     * them, so pass whichever one the receiving call expects.
     */
    private String imStoreCode;
    private String memberPhone;
    /**
     * location and address are separate strings, and nothing here parses either of them.
     */
    private String location;
    private String address;
    /**
     * distanceMeters is text, so it needs parsing before numeric use; for example "1200" must
     * become 1200 before it can be compared with 1000.
     */
    private String distanceMeters;
    /**
     * Opening hours are two strings. Nothing here checks that the start comes before the end.
     */
    private String businessStartTime;
    private String businessEndTime;
    /**
     * star is an int here but a double in FocusBeauticianModel, so a rating such as 4.5 cannot be
     * stored in this field without losing the .5.
     */
    private int star;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the JSON text as stored, not decoded. The caller must parse it into the block list
     * itself and must expect null when it was never set.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * An int that reads 0 until set, so a record missing this value reads as not given.
     * reservationState likewise defaults to 0.
     */
    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public int getReservationState() {
        return reservationState;
    }

    public void setReservationState(int reservationState) {
        this.reservationState = reservationState;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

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

    public String getImStoreCode() {
        return imStoreCode;
    }

    public void setImStoreCode(String imStoreCode) {
        this.imStoreCode = imStoreCode;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
