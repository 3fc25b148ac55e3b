/*
 * Holds one reservation as a flat mutable bean with camelCase fields, covering many of the same
 * kinds of data that ReservationCompleteModel.DataBean holds in snake_case. Each accessor only
 * returns or stores its field, with no conversion or check. Many fields are typed Object rather
 * than a concrete type, so they accept any value, boxed numbers and Strings alike, and callers
 * must test and cast before use. Primitive fields read as zero when never set.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves each Object and String field
 * null and each number at zero until a setter runs.
 */
public class ReservationInfoBean implements Serializable {

    /**
     * affBrandCode, affStoreTel, brandCode and storeTel are Object while their sibling code and
     * name fields are String, so code that joins or compares them must allow for any runtime type.
     * String.valueOf on a null one yields the text null.
     */
    private Object affBrandCode;
    private String affSettleCode;
    private String affStoreCode;
    private String affStoreName;
    /**
     * Store and aff store profit shares are doubles, unlike profit further down.
     */
    private double affStoreProfit;
    private Object affStoreTel;
    private String beauticianCode;
    private String beauticianName;
    private int beauticianType;
    private Object brandCode;
    /**
     * cancelTime, competeTime, startTime and updateTime are Object while createTime and the
     * service times are String. Reading one as a String needs an instanceof check first, since
     * casting an Integer to String throws ClassCastException.
     */
    private Object cancelTime;
    private Object competeTime;
    /**
     * competeUserCode and competeUserRole are Object here, whereas DataBean holds them as String
     * and int; copying between the two must box or cast each one.
     */
    private Object competeUserCode;
    private Object competeUserRole;
    private Object conscriptPublishTime;
    /**
     * Setting conscriptState from an int autoboxes it to Integer, so reading it back as a number
     * needs a null check and then a cast to Integer. Unboxing null throws NullPointerException.
     */
    private Object conscriptState;
    private String createTime;
    /**
     * distanceMeters is never computed from latitude and longitude here; it holds only what a
     * setter stored.
     */
    private Object distanceMeters;
    private int id;
    /**
     * Like securityCode, typed Object and stored as given, with no format check or default.
     */
    private Object imChatCode;
    /**
     * isComment and isDelete accept null, Integer, Boolean or String alike.
     * Integer.valueOf(1).equals(getIsComment()) is false when Boolean.TRUE was stored, so any
     * check must match the stored type.
     */
    private Object isComment;
    private Object isDelete;
    private int itemId;
    private int labelType;
    /**
     * Coordinates default to 0.0, itself a valid point, so an unset location looks like one set to
     * 0,0.
     */
    private double latitude;
    private double longitude;
    private int memberId;
    private String memberName;
    private String mobile;
    private String orderNo;
    /**
     * Prices are doubles and pick up binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing or comparing.
     */
    private double payPrice;
    /**
     * profit holds whole numbers only. Passing a double needs an explicit cast, which drops the
     * fraction, e.g. (int) 12.9 gives 12.
     */
    private int profit;
    private int projectId;
    private String projectImage;
    private String projectName;
    private double projectPrice;
    /**
     * remark is Object here but a String in DataBean; calling toString on it throws if it is null.
     */
    private Object remark;
    /**
     * reservationNo, orderNo and serviceCode are Strings set independently of the int id.
     */
    private String reservationNo;
    private int reservationType;
    private Object securityCode;
    /**
     * serviceAddress and serviceAddress2 are separate; neither getter falls back to the other when
     * it is null.
     */
    private String serviceAddress;
    private String serviceAddress2;
    private String serviceCode;
    /**
     * Service start and end are Strings, and nothing ties them to startTime, which is Object; each
     * must be set on its own.
     */
    private String serviceEndTime;
    private String serviceStartTime;
    /**
     * settleCode and affSettleCode are Strings, and no accessor links them to storeCode or
     * affStoreCode.
     */
    private String settleCode;
    private Object startTime;
    /**
     * state, reservationType and labelType are ints defaulting to 0; the setters store any value,
     * so switches on them should handle unknown ones.
     */
    private int state;
    private String storeCode;
    private String storeName;
    private double storeProfit;
    private Object storeTel;
    private Object updateTime;
    /**
     * DataBean holds use_beauty_box as an int, but here it is Object; an Integer stored here must
     * be null-checked before unboxing.
     */
    private Object useBeautyBox;

    /**
     * The accessors below follow a different order from the field list. Each only reads or assigns
     * its field without copying, so an Object passed to a setter is the same instance later
     * returned.
     */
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

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(Object brandCode) {
        this.brandCode = brandCode;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public String getBeauticianCode() {
        return beauticianCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public int getBeauticianType() {
        return beauticianType;
    }

    public void setBeauticianType(int beauticianType) {
        this.beauticianType = beauticianType;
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

    public void setProjectPrice(double projectPrice) {
        this.projectPrice = projectPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public double getStoreProfit() {
        return storeProfit;
    }

    public void setStoreProfit(double storeProfit) {
        this.storeProfit = storeProfit;
    }

    public double getAffStoreProfit() {
        return affStoreProfit;
    }

    public void setAffStoreProfit(double affStoreProfit) {
        this.affStoreProfit = affStoreProfit;
    }

    public Object getUseBeautyBox() {
        return useBeautyBox;
    }

    public void setUseBeautyBox(Object useBeautyBox) {
        this.useBeautyBox = useBeautyBox;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBeauticianName() {
        return beauticianName;
    }

    public void setBeauticianName(String beauticianName) {
        this.beauticianName = beauticianName;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public Object getAffStoreTel() {
        return affStoreTel;
    }

    public void setAffStoreTel(Object affStoreTel) {
        this.affStoreTel = affStoreTel;
    }

    public Object getAffBrandCode() {
        return affBrandCode;
    }

    public void setAffBrandCode(Object affBrandCode) {
        this.affBrandCode = affBrandCode;
    }

    public String getAffSettleCode() {
        return affSettleCode;
    }

    public void setAffSettleCode(String affSettleCode) {
        this.affSettleCode = affSettleCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Object getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(Object storeTel) {
        this.storeTel = storeTel;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Object getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(Object securityCode) {
        this.securityCode = securityCode;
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

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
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

    public int getReservationType() {
        return reservationType;
    }

    public void setReservationType(int reservationType) {
        this.reservationType = reservationType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Object cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getCompeteTime() {
        return competeTime;
    }

    public void setCompeteTime(Object competeTime) {
        this.competeTime = competeTime;
    }

    public Object getCompeteUserCode() {
        return competeUserCode;
    }

    public void setCompeteUserCode(Object competeUserCode) {
        this.competeUserCode = competeUserCode;
    }

    public Object getCompeteUserRole() {
        return competeUserRole;
    }

    public void setCompeteUserRole(Object competeUserRole) {
        this.competeUserRole = competeUserRole;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public Object getIsComment() {
        return isComment;
    }

    public void setIsComment(Object isComment) {
        this.isComment = isComment;
    }

    public Object getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(Object distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public Object getImChatCode() {
        return imChatCode;
    }

    public void setImChatCode(Object imChatCode) {
        this.imChatCode = imChatCode;
    }

    public Object getConscriptState() {
        return conscriptState;
    }

    public void setConscriptState(Object conscriptState) {
        this.conscriptState = conscriptState;
    }

    public Object getConscriptPublishTime() {
        return conscriptPublishTime;
    }

    public void setConscriptPublishTime(Object conscriptPublishTime) {
        this.conscriptPublishTime = conscriptPublishTime;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }
}
