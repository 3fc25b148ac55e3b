/*
 * Holds the result of creating an order: its number, the discount and the amount to pay as
 * doubles, and a platform number.
 */
package com.rennofen.user.mrb.entity.order;

public class OrderGenerateEntity {
    private String orderNo;
    private double discountPrice;
    private double payPrice;
    private String platformNo;

    /**
     * Never returns null: an unset order number reads as an empty string, while getPlatformNo
     * returns the raw field.
     */
    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPlatformNo() {
        return platformNo;
    }

    public void setPlatformNo(String platformNo) {
        this.platformNo = platformNo;
    }
}
