/*
 * Serializable paging and filter fields for a store search: name, service category, district,
 * business hours, distance, a recommend flag and a sort. The accessors store values exactly as
 * given. Times and distance are strings, so no format or range is checked here.
 */
package com.rennofen.user.mrb.entity.store;

import java.io.Serializable;

/**
 * 门店分页查询条件
 */
public class StorePageQueryReqModel implements Serializable {
    private int page;
    /**
     * page and size are ints, defaulting to 0 when a caller forgets to set them.
     */
    private int size;
    private String storeName;
    private String serverId;
    /**
     * An id kept as a String, like serverId, rather than a number.
     */
    private String businessDistrictId;
    // HH:mm:ss
    private String businessStartTime;
    /**
     * The end time is a free string too; nothing here checks its format or that it falls after the
     * start time.
     */
    private String businessEndTime;
    // 距离（km），为空不限
    private String distance;
    /**
     * recommend is a primitive int, so unlike sortType it cannot be null and defaults to 0.
     */
    private int recommend;
    /**
     * An Integer, so an unset sort stays null, distinct from 0.
     */
    private Integer sortType;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getBusinessDistrictId() {
        return businessDistrictId;
    }

    public void setBusinessDistrictId(String businessDistrictId) {
        this.businessDistrictId = businessDistrictId;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
