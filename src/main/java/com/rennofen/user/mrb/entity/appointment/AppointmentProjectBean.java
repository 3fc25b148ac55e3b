/*
 * Carries one service item, filled either field by field through its setters or from a
 * ProjectInfoBean or ExperienceCouponsEntity through the static factories. The three factories
 * copy only id, project id, image, name, expiry, pay price, count and store code. Every other
 * field keeps its Java default, 0 for numbers and null for strings. The project id is stored in
 * both projectId and serviceId, and getProjectId reads serviceId, so setServiceId changes what
 * getProjectId returns too. Being Serializable, an instance is written out with all its fields as
 * they stand.
 */
package com.rennofen.user.mrb.entity.appointment;

import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;

import java.io.Serializable;

public class AppointmentProjectBean implements Serializable {

    /**
     * All three factories copy id from the source's getId, and it is kept apart from serviceId.
     */
    private int id;
    private int labelType;
    private int memberId;
    private String orderNo;
    private int serviceId;
    private String serviceName;
    private String serviceImage;
    private String storeCode;
    private String storeName;
    private String settleCode;
    private int num;
    /**
     * totalPrice, discountPrice and refundPrice are ints while salePrice and payPrice are doubles,
     * so only the latter two can hold fractional amounts.
     */
    private int totalPrice;
    private double salePrice;   // 商品原价
    private double payPrice;    // 购买实付价格
    private int discountPrice;
    private int refundPrice;
    private int useNum;         // 使用次数
    private int useBeautyBox;   // 使用美容仪
    private int timeMin;        // 项目时长
    private String distanceMeters;   // 当前距离
    /**
     * payState, refundState and serviceState are raw ints; this class gives their values no
     * meaning and checks no range.
     */
    private int payState;
    private int refundState;
    private int serviceState;
    /**
     * Times are held as plain strings; nothing here parses or checks their format.
     */
    private String appointmentTime;
    private String competeTime;
    private String expireTime;
    private String outTradeNo;      // 出入账流水
    private String imChatCode;  // im 会话编码
    private int isComment;
    private String createTime;
    private String updateTime;
    private String payTime;
    private String refundNo;

    public int getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getImChatCode() {
        return imChatCode;
    }

    public void setImChatCode(String imChatCode) {
        this.imChatCode = imChatCode;
    }

    /**
     * Maps an owned project: its serviceId goes through setProjectId, so a source serviceId of 42
     * makes getProjectId() and getServiceId() both return 42; num and payPrice are copied as they
     * are, not fixed.
     */
    public static AppointmentProjectBean create(ProjectInfoBean projectInfoBean) {
        AppointmentProjectBean appointmentProjectBean = new AppointmentProjectBean();
        appointmentProjectBean.setId(projectInfoBean.getId());
        appointmentProjectBean.setProjectId(projectInfoBean.getServiceId());
        appointmentProjectBean.setServiceImage(projectInfoBean.getServiceImage());
        appointmentProjectBean.setServiceName(projectInfoBean.getServiceName());
        appointmentProjectBean.setExpireTime(projectInfoBean.getExpireTime());
        appointmentProjectBean.setPayPrice(projectInfoBean.getPayPrice());
        appointmentProjectBean.setNum(projectInfoBean.getNum());
        appointmentProjectBean.setStoreCode(projectInfoBean.getStoreCode());
        return appointmentProjectBean;
    }
    /**
     * Maps a coupon to one unit: num is always 1, the image comes from getIcon, and the coupon's
     * sale price is stored as payPrice, so a sale price of 99.0 gives getPayPrice() 99.0 while
     * getSalePrice() stays 0.0.
     */
    public static AppointmentProjectBean create(ExperienceCouponsEntity e) {
        AppointmentProjectBean projectInfoBean = new AppointmentProjectBean();
        projectInfoBean.setId(e.getId());
        projectInfoBean.setProjectId(e.getProjectId());
        projectInfoBean.setServiceImage(e.getIcon());
        projectInfoBean.setServiceName(e.getProjectName());
        projectInfoBean.setExpireTime(e.getExpireTime());
        projectInfoBean.setPayPrice(e.getSalePrice());
        projectInfoBean.setNum(1);
        projectInfoBean.setStoreCode(e.getStoreCode());
        return projectInfoBean;
    }
    /**
     * Same mapping as create(ExperienceCouponsEntity) except that serviceImage comes from
     * getProjectLogo rather than getIcon.
     */
    public static AppointmentProjectBean createDetail(ExperienceCouponsEntity e) {
        AppointmentProjectBean projectInfoBean = new AppointmentProjectBean();
        projectInfoBean.setId(e.getId());
        projectInfoBean.setProjectId(e.getProjectId());
        projectInfoBean.setServiceImage(e.getProjectLogo());
        projectInfoBean.setServiceName(e.getProjectName());
        projectInfoBean.setExpireTime(e.getExpireTime());
        projectInfoBean.setPayPrice(e.getSalePrice());
        projectInfoBean.setNum(1);
        projectInfoBean.setStoreCode(e.getStoreCode());
        return projectInfoBean;
    }
    /**
     * Reads serviceId rather than projectId; after any factory both hold the same id, but a later
     * setServiceId(7) makes this return 7 while projectId keeps its old value.
     */
    public int getProjectId() {
        return serviceId;
    }

    /**
     * Writes both fields so that getProjectId and getServiceId agree right after this call.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
        this.serviceId = projectId;
    }
    private int projectId;

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    /**
     * Set by all three factories, so a factory-built bean keeps the source's store code while
     * storeName stays null.
     */
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getNum() {
        return num;
    }

    /**
     * The coupon factories always pass 1 here; create(ProjectInfoBean) passes the source's count
     * unchanged, zero included.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        this.refundPrice = refundPrice;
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

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public Object getCompeteTime() {
        return competeTime;
    }

    public void setCompeteTime(String competeTime) {
        this.competeTime = competeTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Object getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getUseBeautyBox() {
        return useBeautyBox;
    }

    public void setUseBeautyBox(int useBeautyBox) {
        this.useBeautyBox = useBeautyBox;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }
}
