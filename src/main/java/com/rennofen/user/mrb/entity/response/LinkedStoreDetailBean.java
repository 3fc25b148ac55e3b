/*
 * Serializable detail record for a linked store, holding six Strings: an ID, a store code,
 * likeToHangUpStr, tabs, demand and the linked store's name. They are set together by the only
 * constructor and can be changed one at a time by the setters.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 描述: 关联门店的详情数据
 *
 */
public class LinkedStoreDetailBean implements Serializable {

    private String id;
    private String storeCode;
    private String likeToHangUpStr;
    private String tabs;//标签
    private String demand;//渴望项目
    private String linkedStoreName;

    /**
     * All six parameters are Strings in the order id, storeCode, likeToHangUpStr, tabs, demand,
     * linkedStoreName, so swapped arguments still compile, and no argument is checked for null.
     * Because this constructor is declared, Java adds no no-argument constructor.
     */
    public LinkedStoreDetailBean(String id, String storeCode, String likeToHangUpStr, String tabs, String demand, String linkedStoreName) {
        this.id = id;
        this.storeCode = storeCode;
        this.likeToHangUpStr = likeToHangUpStr;
        this.tabs = tabs;
        this.demand = demand;
        this.linkedStoreName = linkedStoreName;
    }

    public String getLinkedStoreName() {
        return linkedStoreName;
    }

    public void setLinkedStoreName(String linkedStoreName) {
        this.linkedStoreName = linkedStoreName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getLikeToHangUpStr() {
        return likeToHangUpStr;
    }

    public void setLikeToHangUpStr(String likeToHangUpStr) {
        this.likeToHangUpStr = likeToHangUpStr;
    }

    public String getTabs() {
        return tabs;
    }

    public void setTabs(String tabs) {
        this.tabs = tabs;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }
}
