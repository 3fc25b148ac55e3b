/*
 * Names one entry of a batch add-to-cart request by project id, store code and quantity.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;

/**
 * 批量加入购物车的一项
 */
public class BatchCartBean implements Serializable {
    private int projectId;
    private String storeCode;
    /**
     * num is an int with no bound checked here, so 0 or negative values pass through unchanged.
     */
    private int num;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
