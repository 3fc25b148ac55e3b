/*
 * Describes one project sold in a flash sale: identity, store code, activity and original prices,
 * activity state, stock counts, and the begin, end and current millis of its sale. Like the
 * session type, it only stores values, so stock, totalStock and the times are never checked
 * against each other.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;

/**
 * 秒杀项目
 */
public class SecondkillProjectModel implements Serializable {
    private int projectId;
    private String projectName;
    private String icon;
    private String storeCode;
    /**
     * actPrice and originalPrice are separate doubles; nothing here computes a discount or
     * requires actPrice to be below originalPrice.
     */
    private double actPrice;
    private double originalPrice;
    // 活动状态：4 即将开始 5 抢购中
    private int actState;
    /**
     * The two stock counts are independent ints; with stock 30 and totalStock 100 the ratio is
     * 30.0 / 100 = 0.3, whereas plain int division 30 / 100 gives 0.
     */
    private int stock;
    private int totalStock;
    private long beginTimeMillis;
    private long endTimeMillis;
    /**
     * Each project carries its own clock value, separate from SecondListModel's; beginTimeMillis
     * 5,000,000 minus currentTimeMillis 4,400,000 gives 600,000 ms, ten minutes before the start.
     */
    private long currentTimeMillis;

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public double getActPrice() {
        return actPrice;
    }

    public void setActPrice(double actPrice) {
        this.actPrice = actPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getActState() {
        return actState;
    }

    public void setActState(int actState) {
        this.actState = actState;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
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
