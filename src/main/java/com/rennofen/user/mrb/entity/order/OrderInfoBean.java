/*
 * Models one order: its numbers, status codes, payment and cancellation details, amounts, store
 * contact, and the projects it contains as a list of ProjectInfoBean. Apart from plain accessors
 * it has two pieces of logic. isPaidState maps the status code to a paid or unpaid flag, and
 * getItemType lets the bean sit in a multi-type list adapter. All other values are stored and
 * returned unchanged.
 */
package com.rennofen.user.mrb.entity.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单（订单列表一行、订单详情、支付成功页共用）。
 * 在订单详情和评价结果的多类型列表里作为头部（item type 1）。
 */
public class OrderInfoBean implements Serializable, MultiItemEntity {
    /**
     * Three identifiers are kept separately: orderNo, platformNo and outTradeNo. outTradeNo also
     * appears on both payment parameter beans.
     */
    private String orderNo;
    private String platformNo;
    private String outTradeNo;
    // 订单状态：0 待付款 30 已取消 ...
    private int state;
    // 支付状态
    private int payState;
    private String payTypeValue;
    private String payTime;
    private String createTime;
    private String cancelReason;
    // 待付款剩余毫秒
    private double waitPayTimeMillis;
    /**
     * Amounts are doubles with no rounding here, so arithmetic on them carries binary fraction
     * error; for example, 0.1 + 0.2 gives 0.30000000000000004. discountPrice is a field of its own
     * and is not derived from the two coupon discounts.
     */
    private double totalPrice;
    private double payPrice;
    private double discountPrice;
    private double businessCouponDiscount;
    private double platformCouponDiscount;
    private String storeCode;
    private String storeName;
    private String storeTel;
    private String imChatCode;
    private int labelType;
    // 为 true 时订单已有支付记录：取消和支付改为先看已付款列表
    private boolean tips;
    // 是否还能领券
    private boolean canReceiveCoupon;
    /**
     * The list is stored and returned by reference. Its element type must stay Serializable,
     * otherwise serializing an order whose list holds entries throws NotSerializableException.
     */
    private List<ProjectInfoBean> items;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlatformNo() {
        return platformNo;
    }

    public void setPlatformNo(String platformNo) {
        this.platformNo = platformNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    // 状态 1、10、40 算已付款：金额一行写“实付款”，其余状态写“需付款”
    public boolean isPaidState() {
        // Only exact matches count: state 0 or 30 gives false, 10 gives true, and a freshly
        // created bean, whose state is 0, reads as unpaid.
        return state == 1 || state == 10 || state == 40;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayTypeValue() {
        return payTypeValue;
    }

    public void setPayTypeValue(String payTypeValue) {
        this.payTypeValue = payTypeValue;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * The remaining time is a double of milliseconds. Nothing here counts it down, so it stays as
     * set until it is replaced.
     */
    public double getWaitPayTimeMillis() {
        return waitPayTimeMillis;
    }

    public void setWaitPayTimeMillis(double waitPayTimeMillis) {
        this.waitPayTimeMillis = waitPayTimeMillis;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getBusinessCouponDiscount() {
        return businessCouponDiscount;
    }

    public void setBusinessCouponDiscount(double businessCouponDiscount) {
        this.businessCouponDiscount = businessCouponDiscount;
    }

    public double getPlatformCouponDiscount() {
        return platformCouponDiscount;
    }

    public void setPlatformCouponDiscount(double platformCouponDiscount) {
        this.platformCouponDiscount = platformCouponDiscount;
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

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    /**
     * This boolean getter uses the get prefix rather than is, unlike isCanReceiveCoupon; JavaBeans
     * introspection accepts both forms for boolean properties.
     */
    public boolean getTips() {
        return tips;
    }

    public void setTips(boolean tips) {
        this.tips = tips;
    }

    public boolean isCanReceiveCoupon() {
        return canReceiveCoupon;
    }

    public void setCanReceiveCoupon(boolean canReceiveCoupon) {
        this.canReceiveCoupon = canReceiveCoupon;
    }

    public List<ProjectInfoBean> getItems() {
        return items;
    }

    public void setItems(List<ProjectInfoBean> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        // Returns the constant 1 for every order, whatever its state or items, so all orders share
        // one view type. Any other row type placed in the same list must return a different number
        // to be told apart.
        return 1;
    }
}
