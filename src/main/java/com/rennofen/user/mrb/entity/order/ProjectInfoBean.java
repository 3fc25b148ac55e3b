/*
 * Describes one project within an order. It holds identifiers, name and image, counts of bought,
 * total and used units, prices, payment, refund and service status codes, a refund number and an
 * expiry time. It is a plain holder whose values come back exactly as set. No method derives
 * remaining units or checks that the status codes agree with each other.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;

/**
 * 订单里的一个项目（含使用、退款和服务状态）
 */
public class ProjectInfoBean implements Serializable {
    /**
     * Three ids are carried separately (id, serviceId and projectId), and none is derived from
     * another here.
     */
    private int id;
    private int serviceId;
    private int projectId;
    private String serviceName;
    private String serviceImage;
    private String storeCode;
    /**
     * num, totalNum and useNum are independent ints. A remaining count must be computed by the
     * reader; for example, totalNum 10 and useNum 3 leave 7. No setter checks how the three
     * relate.
     */
    private int num;
    private int totalNum;
    private int useNum;
    /**
     * These are four doubles with no relation enforced; payPrice is not computed from salePrice,
     * num or discountPrice here.
     */
    private double salePrice;
    private double payPrice;
    private double totalPrice;
    private double discountPrice;
    /**
     * payState, refundState and serviceState are raw codes, and a new bean holds 0 in each.
     */
    private int payState;
    private int refundState;
    private int serviceState;
    // 可选的退款方式
    private int selectRefundType;
    /**
     * refundNo is null on a new bean and stays null until set; it is independent of refundState.
     */
    private String refundNo;
    /**
     * The expiry time is a plain string that is not parsed or compared with any clock here.
     */
    private String expireTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public int getSelectRefundType() {
        return selectRefundType;
    }

    public void setSelectRefundType(int selectRefundType) {
        this.selectRefundType = selectRefundType;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
