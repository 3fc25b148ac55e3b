/*
 * Holds the id and name of one service category a coupon applies to; id is a primitive int, so a
 * missing value reads as 0.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 优惠券可用的服务分类
 */
public class CouponUseServerTypeEntity implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
