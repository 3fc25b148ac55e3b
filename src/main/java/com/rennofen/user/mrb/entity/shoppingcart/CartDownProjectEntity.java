/*
 * Serializable record of a cart item that can no longer be bought, kept so the cart can still list
 * it. It holds the project reference, quantity, two pairs of prices, a flash-sale status code, a
 * server id and three millisecond timestamps. Every member is a plain accessor, and no value is
 * derived or checked here.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;

/**
 * 购物车里已下架/失效的项目
 */
public class CartDownProjectEntity implements Serializable {
    /**
     * The cart entry id is text and is separate from the numeric projectId of the project it
     * points to.
     */
    private String id;
    private int projectId;
    private String projectName;
    private String icon;
    private int num;
    private double salePrice;
    private double originalPrice;
    /**
     * salePriceNew and originalPriceNew are stored beside salePrice and originalPrice; no method
     * compares the two pairs, so spotting a price change is left to the code that shows them.
     */
    private double salePriceNew;
    private double originalPriceNew;
    /**
     * Raw int code; the class defines no constants or helper for its values.
     */
    private int secKillStatus;
    private int serverId;
    /**
     * The begin, end and current times are plain longs; any countdown, such as end 5000 minus
     * current 2000 leaving 3000, is worked out by the caller, since nothing here compares them.
     */
    private long beginTimeMillis;
    private long endTimeMillis;
    private long currentTimeMillis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getSalePriceNew() {
        return salePriceNew;
    }

    public void setSalePriceNew(double salePriceNew) {
        this.salePriceNew = salePriceNew;
    }

    public double getOriginalPriceNew() {
        return originalPriceNew;
    }

    public void setOriginalPriceNew(double originalPriceNew) {
        this.originalPriceNew = originalPriceNew;
    }

    public int getSecKillStatus() {
        return secKillStatus;
    }

    public void setSecKillStatus(int secKillStatus) {
        this.secKillStatus = secKillStatus;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public long getBeginTimeMillis() {
        return beginTimeMillis;
    }

    public void setBeginTimeMillis(long beginTimeMillis) {
        this.beginTimeMillis = beginTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }
}
