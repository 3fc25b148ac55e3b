/*
 * Plain mutable holder for cart discount data: a title, the flags isSelGoods and isDiscount (both
 * false until set), an int actType, and discountPrice and totalPrice (both 0.00 until set).
 * Setters store values as given, with no range or null checks.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

/**
 * 购物车打折数据模型
 */
public class CarDiscountModel {
    private String title;

    private boolean isSelGoods = false;
    private boolean isDiscount = false;

    private int actType;

    //折扣的金额
    private double discountPrice=0.00;

    //总金额
    private double totalPrice=0.00;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    /**
     * By JavaBeans naming, isDiscount/setDiscount and isSelGoods/setSelGoods expose properties
     * named discount and selGoods, so tools that map by bean property see those names rather than
     * the field names.
     */
    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public boolean isSelGoods() {
        return isSelGoods;
    }

    public void setSelGoods(boolean selGoods) {
        isSelGoods = selGoods;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
