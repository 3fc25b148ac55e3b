/*
 * Holds the fields of one appointment as plain state, with a getter and a setter per field and no
 * logic between them. Codes such as state, reservationType, reservationSource and isComment are
 * raw ints, times and distance are strings, and coordinates and price are doubles. Any parsing,
 * formatting or mapping to labels happens in the callers.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 预约详情（预约列表的一行和预约详情页共用）
 */
public class AppointmentDetailsBean implements Serializable {
    private int id;
    private String reservationNo;
    // 预约状态
    private int state;
    /**
     * Kept separately from state and never derived from it here, so the two can disagree if only
     * one is set.
     */
    private String stateValue;
    // 预约方式，见 ReservationTypeEnum
    private int reservationType;
    // 预约来源：1 体验券
    private int reservationSource;
    // 是否已评价：1 是
    private int isComment;
    private int projectId;
    private String projectName;
    private String projectImage;
    /**
     * A double, so a price such as 0.1 is held in binary floating point and may not add up
     * exactly. Rounding for display is left to callers.
     */
    private double projectPrice;
    private int labelType;
    /**
     * A plain int that defaults to 0 when never set.
     */
    private int timeMin;
    private String storeCode;
    private String storeName;
    private String storeTel;
    // 服务门店
    private String affStoreCode;
    private String affStoreName;
    private String beauticianCode;
    private String mobile;
    private String imChatCode;
    private String securityCode;
    private String serviceCode;
    private String serviceAddress;
    /**
     * A second address string held beside serviceAddress. Neither is built from the other here.
     */
    private String serviceAddress2;
    /**
     * All the time fields are raw strings with no format check, so an unparseable value fails only
     * where a caller parses it.
     */
    private String serviceStartTime;
    private String serviceEndTime;
    private String createTime;
    private String cancelTime;
    private String competeTime;
    private String expireTime;
    /**
     * A string, not a number, so sorting or comparing distances needs parsing first.
     */
    private String distanceMeters;
    /**
     * Both default to 0.0 when unset, which is a real point, so a missing location is not marked
     * as missing here.
     */
    private double latitude;
    private double longitude;
    private int star;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReservationNo() {
        return reservationNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    /**
     * Returns the raw state code without consulting stateValue.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }

    /**
     * Returns the code as stored. Nothing here checks it against ReservationTypeEnum.
     */
    public int getReservationType() {
        return reservationType;
    }

    public void setReservationType(int reservationType) {
        this.reservationType = reservationType;
    }

    /**
     * Returns the raw code. Values other than 1 pass through without any check.
     */
    public int getReservationSource() {
        return reservationSource;
    }

    public void setReservationSource(int reservationSource) {
        this.reservationSource = reservationSource;
    }

    /**
     * Returns the raw int rather than a boolean, so any value other than 1 passes through
     * unchanged.
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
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

    public String getProjectImage() {
        return projectImage;
    }

    public void setProjectImage(String projectImage) {
        this.projectImage = projectImage;
    }

    public double getProjectPrice() {
        return projectPrice;
    }

    /**
     * Stores the double as given. Negative or fractional values are not rejected.
     */
    public void setProjectPrice(double projectPrice) {
        this.projectPrice = projectPrice;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public int getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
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

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getAffStoreCode() {
        return affStoreCode;
    }

    public void setAffStoreCode(String affStoreCode) {
        this.affStoreCode = affStoreCode;
    }

    public String getAffStoreName() {
        return affStoreName;
    }

    public void setAffStoreName(String affStoreName) {
        this.affStoreName = affStoreName;
    }

    public String getBeauticianCode() {
        return beauticianCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImChatCode() {
        return imChatCode;
    }

    public void setImChatCode(String imChatCode) {
        this.imChatCode = imChatCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceAddress2() {
        return serviceAddress2;
    }

    public void setServiceAddress2(String serviceAddress2) {
        this.serviceAddress2 = serviceAddress2;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Stored as given. createTime, cancelTime, competeTime and expireTime are not compared with
     * one another, so their order is not checked.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCompeteTime() {
        return competeTime;
    }

    public void setCompeteTime(String competeTime) {
        this.competeTime = competeTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    /**
     * Stores the string as given, with no check that it holds a number.
     */
    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Stores the value without a range check, so latitudes outside -90 to 90 are kept.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Stores the value without a range check, so longitudes outside -180 to 180 are kept.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getStar() {
        return star;
    }

    /**
     * Stores any int. No star range is enforced here.
     */
    public void setStar(int star) {
        this.star = star;
    }
}
