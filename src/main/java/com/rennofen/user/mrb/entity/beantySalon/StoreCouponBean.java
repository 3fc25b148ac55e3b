/*
 * Holds one coupon: codes and names, type, face amount and threshold, receive and use limits,
 * issuer, many time strings, counters, status flags, and a local list position. Every accessor
 * stores or returns a field unchanged. No date is parsed, no amount is computed and no rule, such
 * as receiveNum staying within receiveNumLimit, is checked here. A new instance holds 0 in every
 * number field and null in every string.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;

/**
 * 优惠券（门店券、平台券、我的券、券详情共用）
 */
public class StoreCouponBean implements Serializable {
    /**
     * The numeric id and couponCode are two separate identifiers; nothing here keeps them
     * consistent.
     */
    private int id;
    private String couponCode;
    private String couponName;
    // 券类型：1 代金券 2 折扣券 ...
    private int couponType;
    private String description;
    // 面额
    private double discountedAmount;
    // 满多少可用
    private double overSum;
    // 持有/操作状态（领取、已领、去使用 ...）
    private int ownerOperationType;
    // 领取条件及其金额
    private int receivingCondition;
    /**
     * Stored independently of receivingCondition; neither setter changes or checks the other.
     */
    private double receivingConditionAmount;
    /**
     * receiveNum and receiveNumLimit are plain ints; receiveNum 2 with receiveNumLimit 3 leaves 3
     * - 2 = 1 by subtraction, but nothing here stops receiveNum from passing the limit.
     */
    private int receiveNum;
    private int receiveNumLimit;
    // 发券方：1 平台
    private int releaseRole;
    private String releaseCode;
    private String releaseName;
    private String releaseTime;
    /**
     * The time fields from here down to updateTime are unparsed strings in whatever format they
     * were set with, so comparing them or counting down needs parsing first.
     */
    private String startReceiveTime;
    private String endReceiveTime;
    private String endUseTime;
    private String endTime;
    private String endReason;
    private String expireTime;
    /**
     * expireDay, expireTime and expireStr are three separate expiry values; setting one leaves the
     * others unchanged.
     */
    private int expireDay;
    private String expireStr;
    // 有效期设置方式
    private int useTimeSettingMethod;
    private String usageLimit;
    private String usageMethod;
    /**
     * useConditionProject and useConditionStore are int flags beside the counts
     * useCouponProjectNum and useCouponStoreNum; the counts are not derived from any list here.
     */
    private int useConditionProject;
    private int useConditionStore;
    private int useCouponProjectNum;
    private int useCouponStoreNum;
    /**
     * useNum and stock are independent ints; nothing here decrements stock or increments useNum.
     */
    private int useNum;
    private int stock;
    private int shelf;
    private int state;
    /**
     * An int rather than a boolean, read through getIsDelete; a new instance holds 0.
     */
    private int isDelete;
    private String orderNo;
    private String createTime;
    private String updateTime;
    // 本地：所在列表位置
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Kept as a double, so arithmetic on it is binary floating point: 0.1 + 0.2 gives
     * 0.30000000000000004, and results need rounding before display.
     */
    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    /**
     * Returned as stored; whether discountedAmount applies is not decided here, and a new instance
     * holds 0.0.
     */
    public double getOverSum() {
        return overSum;
    }

    public void setOverSum(double overSum) {
        this.overSum = overSum;
    }

    /**
     * Returned as a raw code; no label is derived here.
     */
    public int getOwnerOperationType() {
        return ownerOperationType;
    }

    public void setOwnerOperationType(int ownerOperationType) {
        this.ownerOperationType = ownerOperationType;
    }

    public int getReceivingCondition() {
        return receivingCondition;
    }

    public void setReceivingCondition(int receivingCondition) {
        this.receivingCondition = receivingCondition;
    }

    public double getReceivingConditionAmount() {
        return receivingConditionAmount;
    }

    public void setReceivingConditionAmount(double receivingConditionAmount) {
        this.receivingConditionAmount = receivingConditionAmount;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public int getReceiveNumLimit() {
        return receiveNumLimit;
    }

    public void setReceiveNumLimit(int receiveNumLimit) {
        this.receiveNumLimit = receiveNumLimit;
    }

    public int getReleaseRole() {
        return releaseRole;
    }

    public void setReleaseRole(int releaseRole) {
        this.releaseRole = releaseRole;
    }

    public String getReleaseCode() {
        return releaseCode;
    }

    public void setReleaseCode(String releaseCode) {
        this.releaseCode = releaseCode;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getStartReceiveTime() {
        return startReceiveTime;
    }

    public void setStartReceiveTime(String startReceiveTime) {
        this.startReceiveTime = startReceiveTime;
    }

    public String getEndReceiveTime() {
        return endReceiveTime;
    }

    public void setEndReceiveTime(String endReceiveTime) {
        this.endReceiveTime = endReceiveTime;
    }

    public String getEndUseTime() {
        return endUseTime;
    }

    public void setEndUseTime(String endUseTime) {
        this.endUseTime = endUseTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndReason() {
        return endReason;
    }

    public void setEndReason(String endReason) {
        this.endReason = endReason;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    public String getExpireStr() {
        return expireStr;
    }

    public void setExpireStr(String expireStr) {
        this.expireStr = expireStr;
    }

    public int getUseTimeSettingMethod() {
        return useTimeSettingMethod;
    }

    public void setUseTimeSettingMethod(int useTimeSettingMethod) {
        this.useTimeSettingMethod = useTimeSettingMethod;
    }

    public String getUsageLimit() {
        return usageLimit;
    }

    public void setUsageLimit(String usageLimit) {
        this.usageLimit = usageLimit;
    }

    public String getUsageMethod() {
        return usageMethod;
    }

    public void setUsageMethod(String usageMethod) {
        this.usageMethod = usageMethod;
    }

    public int getUseConditionProject() {
        return useConditionProject;
    }

    public void setUseConditionProject(int useConditionProject) {
        this.useConditionProject = useConditionProject;
    }

    public int getUseConditionStore() {
        return useConditionStore;
    }

    public void setUseConditionStore(int useConditionStore) {
        this.useConditionStore = useConditionStore;
    }

    public int getUseCouponProjectNum() {
        return useCouponProjectNum;
    }

    public void setUseCouponProjectNum(int useCouponProjectNum) {
        this.useCouponProjectNum = useCouponProjectNum;
    }

    public int getUseCouponStoreNum() {
        return useCouponStoreNum;
    }

    public void setUseCouponStoreNum(int useCouponStoreNum) {
        this.useCouponStoreNum = useCouponStoreNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getShelf() {
        return shelf;
    }

    public void setShelf(int shelf) {
        this.shelf = shelf;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Local only and not checked against any list; as an ordinary field it is still written
     * whenever the coupon is serialized, so an old index can travel with a copy.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
