/*
 * Holds one refund record as plain mutable fields, each with a getter and a setter. The fields tie
 * the refund to an order and a reservation and carry the refunded service, the amounts, the user's
 * reason and images, the store's contact details and several timestamps. Nothing is computed or
 * validated here: every accessor only reads or writes its field, so callers interpret the codes
 * and parse the string times themselves. The class implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * changes it.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;

/**
 * 退款单
 */
public class RefundEntity implements Serializable {
    /**
     * Refund identifier; the class neither creates nor checks it, so it stays null until a setter
     * or deserializer fills it.
     */
    private String refundNo;
    private String orderNo;
    /**
     * No constructor ties reservationNo to orderNo, so either can be set without the other.
     */
    private String reservationNo;
    // 退款状态，3 为已撤销
    private int state;
    private String serviceName;
    private String serviceImage;
    /**
     * Integer code whose values are not defined here; it defaults to 0.
     */
    private int labelType;
    /**
     * Count of units being refunded; nothing checks that it is positive or within the quantity
     * bought.
     */
    private int refundNum;
    /**
     * Prices are doubles, so arithmetic such as 0.1 + 0.2 gives 0.30000000000000004; round before
     * showing or comparing amounts.
     */
    private double salePrice;
    private double refundPrice;
    // 手续费
    private double brokeragePrice;
    private String refundReason;
    private String refundDescr;
    // 图片地址 JSON
    private String imageUrls;
    private String verifyDescr;
    private String storeCode;
    private String storeName;
    private String storeTel;
    private String imChatCode;
    // 距自动退款的毫秒
    private double autoRefundTimeMillis;
    /**
     * All times are Strings in whatever format the source supplies; none is parsed here.
     */
    private String reservationCompleteTime;
    private String refundNotifyTime;
    private String createTime;
    private String updateTime;

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReservationNo() {
        return reservationNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public double getBrokeragePrice() {
        return brokeragePrice;
    }

    public void setBrokeragePrice(double brokeragePrice) {
        this.brokeragePrice = brokeragePrice;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundDescr() {
        return refundDescr;
    }

    public void setRefundDescr(String refundDescr) {
        this.refundDescr = refundDescr;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getVerifyDescr() {
        return verifyDescr;
    }

    public void setVerifyDescr(String verifyDescr) {
        this.verifyDescr = verifyDescr;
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

    public String getImChatCode() {
        return imChatCode;
    }

    public void setImChatCode(String imChatCode) {
        this.imChatCode = imChatCode;
    }

    public double getAutoRefundTimeMillis() {
        return autoRefundTimeMillis;
    }

    public void setAutoRefundTimeMillis(double autoRefundTimeMillis) {
        this.autoRefundTimeMillis = autoRefundTimeMillis;
    }

    public String getReservationCompleteTime() {
        return reservationCompleteTime;
    }

    public void setReservationCompleteTime(String reservationCompleteTime) {
        this.reservationCompleteTime = reservationCompleteTime;
    }

    public String getRefundNotifyTime() {
        return refundNotifyTime;
    }

    public void setRefundNotifyTime(String refundNotifyTime) {
        this.refundNotifyTime = refundNotifyTime;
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
}
