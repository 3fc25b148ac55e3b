/*
 * Holds one flash sale's time window, per-person limit, activity code, price, run state and stock
 * as plain fields. The three times are longs, and currentTimeMillis is a stored value, not read
 * from the system clock, so it stays as set until its setter is called again. Nothing here checks
 * that begin precedes end or that stock stays within totalStock.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

public class SeckillModel implements Serializable {

    private long beginTimeMillis;//开始时间
    /**
     * Compared with the begin and end values, this gives the sale's position in its window as of
     * the stored moment, not as of now.
     */
    private long currentTimeMillis;//当前时间
    private long endTimeMillis;//结束时间
    /**
     * Stored as given; no check against stock or totalStock.
     */
    private int buyLimit;//每人限购数量
    private String actCode;//秒杀标识
    private double actPrice;//活动价
    private int state;//运行状态
    private int stock;//剩余数量
    private int totalStock;//总数量

    public long getBeginTimeMillis() {
        return beginTimeMillis;
    }

    public void setBeginTimeMillis(long beginTimeMillis) {
        this.beginTimeMillis = beginTimeMillis;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public double getActPrice() {
        return actPrice;
    }

    public void setActPrice(double actPrice) {
        this.actPrice = actPrice;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
}
