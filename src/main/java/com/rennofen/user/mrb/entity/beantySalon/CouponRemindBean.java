/*
 * Holds the coupon-expiry reminder switch and a count of soon-expiring coupons as two ints;
 * nothing here ties the count to the switch.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;

/**
 * 优惠券到期提醒
 */
public class CouponRemindBean implements Serializable {
    // 提醒开关：1 开
    private int offOn;
    private int futureCouponExpireCount;

    public int getOffOn() {
        return offOn;
    }

    public void setOffOn(int offOn) {
        this.offOn = offOn;
    }

    public int getFutureCouponExpireCount() {
        return futureCouponExpireCount;
    }

    public void setFutureCouponExpireCount(int futureCouponExpireCount) {
        this.futureCouponExpireCount = futureCouponExpireCount;
    }
}
