/*
 * Query parameters for a store search, extending BaseAttr with name, code, time-window, distance,
 * project, recommendation and sort filters. Every String getter returns an empty string for an
 * unset field, so text filters read as blank rather than null. The four Integer getters pass null
 * through.
 */
package com.rennofen.user.mrb.entity.request;

import com.rennofen.user.core.base.BaseAttr;

public class StoreEntityReq extends BaseAttr {
    /**
     * Business-hours and settle-in bounds are plain strings; this class checks no format and no
     * order between start and end.
     */
    private String businessEndTime;//否，营业结束时间
    private String businessStartTime;//否，营业开始时间
    private String companyName;//否，公司名称
    private String creatEndTime;//否，入驻结束时间
    private String creatStartTime;//否，入驻开始时间
    /**
     * Distance is a String, not a number, so any parsing happens outside this class.
     */
    private String distance;//否，距离
    /**
     * Boxed Integer fields let an unset filter stay null; callers that unbox them must check
     * first.
     */
    private Integer projectId;//否，美容项目编号
    private Integer recommend;//否，是否推荐（inttype）
    private Integer serverId;//否，客户编号
    private String settleCode;//否，入驻编码
    private Integer sortType;//否，商家排序规则（inttype）
    private String storeCode;//否，美容院编码
    private String storeName;//否，美容院名称

    /**
     * As an example of the null rule, a new request returns "" here but null from getProjectId.
     */
    public String getBusinessEndTime() {
        return businessEndTime == null ? "" : businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime == null ? "" : businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreatEndTime() {
        return creatEndTime == null ? "" : creatEndTime;
    }

    public void setCreatEndTime(String creatEndTime) {
        this.creatEndTime = creatEndTime;
    }

    public String getCreatStartTime() {
        return creatStartTime == null ? "" : creatStartTime;
    }

    public void setCreatStartTime(String creatStartTime) {
        this.creatStartTime = creatStartTime;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    /**
     * Setters store values unchanged, including null; the empty-string default appears only on
     * read.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public String getSettleCode() {
        return settleCode == null ? "" : settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public String getStoreCode() {
        return storeCode == null ? "" : storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
