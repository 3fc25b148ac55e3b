/*
 * Models a coupon-centre service category in which each entry can hold child categories of the
 * same type, forming a nested list.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 领券中心的服务分类（两级）
 */
public class CouponServiceType implements Serializable {
    private int serverId;
    private String serverName;
    /**
     * Null or empty when a category has no sub-categories; unlike CityEntity there is no helper
     * for this test, so callers check both cases.
     */
    private List<CouponServiceType> children;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public List<CouponServiceType> getChildren() {
        return children;
    }

    public void setChildren(List<CouponServiceType> children) {
        this.children = children;
    }
}
