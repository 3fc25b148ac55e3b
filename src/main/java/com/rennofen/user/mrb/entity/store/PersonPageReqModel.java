/*
 * Serializable paging and filter fields for a beautician list request, with the same five fields
 * as BeauticianPageQueryReqModel; the accessors do no checks.
 */
package com.rennofen.user.mrb.entity.store;

import java.io.Serializable;

/**
 * 美容师分页查询条件
 */
public class PersonPageReqModel implements Serializable {
    private int page;
    /**
     * size and page default to 0 when never set.
     */
    private int size;
    private String beauName;
    private String serverId;
    /**
     * A nullable Integer, so leaving the sort unset gives null rather than 0.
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

    public String getBeauName() {
        return beauName;
    }

    public void setBeauName(String beauName) {
        this.beauName = beauName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
