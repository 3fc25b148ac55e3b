/*
 * Groups an appointment's detail, its order, the beautician and the refund terms into one result
 * object; object fields stay null until set, and cancellationFee reads 0.0 until set.
 */
package com.rennofen.user.mrb.entity.appointment;

public class AppintmentDetailsResultBean {
    private AppointmentDetailsBean detail;
    private AppointmentOrderInfoBean order;
    private BeauticianBean beautician; // 美容师信息
    private double cancellationFee;// 取消预约(退单)的手续费
    private String refundRules;   // 退单规则

    /**
     * Returns 0.0 when the fee was never set, which reads the same as a cancellation that costs
     * nothing.
     */
    public double getCancellationFee() {
        return cancellationFee;
    }

    public void setCancellationFee(double cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public String getRefundRules() {
        return refundRules;
    }

    public void setRefundRules(String refundRules) {
        this.refundRules = refundRules;
    }

    public AppointmentDetailsBean getDetail() {
        return detail;
    }

    public void setDetail(AppointmentDetailsBean detail) {
        this.detail = detail;
    }

    public AppointmentOrderInfoBean getOrder() {
        return order;
    }

    public void setOrder(AppointmentOrderInfoBean order) {
        this.order = order;
    }

    public BeauticianBean getBeautician() {
        return beautician;
    }

    public void setBeautician(BeauticianBean beautician) {
        this.beautician = beautician;
    }
}
