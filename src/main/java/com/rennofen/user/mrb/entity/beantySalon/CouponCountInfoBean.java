/*
 * Pairs a coupon type code with the number of coupons of that type; both ints are stored without
 * checks, and a new instance holds 0 in each.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;

/**
 * 按券类型统计的数量
 */
public class CouponCountInfoBean implements Serializable {
    private int couponType;
    private int couponTypeCount;

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponTypeCount() {
        return couponTypeCount;
    }

    public void setCouponTypeCount(int couponTypeCount) {
        this.couponTypeCount = couponTypeCount;
    }
}
