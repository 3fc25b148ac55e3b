/*
 * A serializable record of one cart line being edited: ids, list position, description, unit price
 * and count, with plain getters and setters and no checks.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;

/**
 * 购物车里修改数量的一项
 */
public class StandardsModel implements Serializable {
    private int goodsId;
    // 在购物车列表中的位置
    private int position;
    private int shopId;
    private String desc;
    /**
     * Held as a double, so sums of prices can carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    /**
     * Any int is accepted; nothing here stops 0 or negative counts.
     */
    private int num;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
