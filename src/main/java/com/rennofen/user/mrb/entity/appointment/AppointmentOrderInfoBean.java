/*
 * Holds the order number and payment time of the order an appointment belongs to. Both are plain
 * strings, so payTime is not parsed or checked here.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 预约所属订单
 */
public class AppointmentOrderInfoBean implements Serializable {
    private String orderNo;
    private String payTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
