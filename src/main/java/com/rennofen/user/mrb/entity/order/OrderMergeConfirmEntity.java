/*
 * Holds one entry of a combined payment: its order number, store name, a count and the amount to
 * pay. It is a plain holder; nothing here sums payPrice across entries or relates num to the
 * amount.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;

/**
 * 合并支付中的一个订单
 */
public class OrderMergeConfirmEntity implements Serializable {
    private String orderNo;
    private String storeName;
    private int num;
    private double payPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }
}
