/*
 * Holds two separate lists of StoreCouponBean, otherCoupon and orderCoupon, with no logic. Each
 * getter returns its stored list reference, which is null until set.
 */
package com.rennofen.user.mrb.entity.response;

import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;

import java.util.List;

public class OrderGetCouponEntity {

    private List<StoreCouponBean> otherCoupon;
    private List<StoreCouponBean> orderCoupon;

    public List<StoreCouponBean> getOtherCoupon() {
        return otherCoupon;
    }

    public void setOtherCoupon(List<StoreCouponBean> otherCoupon) {
        this.otherCoupon = otherCoupon;
    }

    public List<StoreCouponBean> getOrderCoupon() {
        return orderCoupon;
    }

    public void setOrderCoupon(List<StoreCouponBean> orderCoupon) {
        this.orderCoupon = orderCoupon;
    }
}
