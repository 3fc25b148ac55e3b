/*
 * Serializable paging fields plus a store code and an optional category id for listing a store's
 * projects.
 */
package com.rennofen.user.mrb.entity.store;

import java.io.Serializable;

/**
 * 门店项目分页查询条件；serverId 为空表示全部分类
 */
public class StoreProjectQueryReqModel implements Serializable {
    private int page;
    private int size;
    private String storeCode;
    /**
     * An Integer so that an unset category can be null; a primitive int would default to 0.
     */
    private Integer serverId;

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }
}
