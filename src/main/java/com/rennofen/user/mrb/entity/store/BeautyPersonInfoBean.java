/*
 * A serializable bean carrying one beautician's profile along with the store they belong to, the
 * service categories and the project list. It has no logic: each field is a plain getter and
 * setter pair, and lists and strings stay null until set. Rates, counts and flags are stored as
 * given, with no range checks.
 */
package com.rennofen.user.mrb.entity.store;

import com.rennofen.user.mrb.entity.response.StoreProjectEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 美容师信息（美容师主页、门店美容师列表、手艺人搜索共用）
 */
public class BeautyPersonInfoBean implements Serializable {
    /**
     * beauId is the int key; beauticianCode is a separate string key, and both are kept side by
     * side.
     */
    private int beauId;
    private String beauticianCode;
    private String beauName;
    private String nameBrief;
    /**
     * Two independent image strings; nothing here picks one over the other or falls back when one
     * is null.
     */
    private String beauPhoto;
    private String headImgUrl;
    private String positionTitle;
    private String introduction;
    private String goodAtProject;
    // 证书图片地址 JSON 数组
    private String certificate;
    private int workingYears;
    /**
     * A plain int with no range enforced.
     */
    private int star;
    // 好评率（百分数）
    private String niceCommRate;
    private int severNum;
    // 是否关注：1 是
    private int concern;
    private int publicActivity;
    private String imChatCode;
    /**
     * The store fields describe the beautician's store inside this same object, so no second
     * lookup is needed for its code, name, label or range.
     */
    private String storeCode;
    private String storeName;
    /**
     * storeLabel is an int stored as received; its values are not interpreted here.
     */
    private int storeLabel;
    private String storeRange;
    /**
     * The list type is StoreServiceTypeModel, each item carrying only a name; it stays null until
     * set.
     */
    private List<StoreServiceTypeModel> serverType;
    /**
     * Projects use StoreProjectEntity from the response package; the list reference is kept
     * without copying.
     */
    private List<StoreProjectEntity> projects;

    public int getBeauId() {
        return beauId;
    }

    public void setBeauId(int beauId) {
        this.beauId = beauId;
    }

    public String getBeauticianCode() {
        return beauticianCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public String getBeauName() {
        return beauName;
    }

    public void setBeauName(String beauName) {
        this.beauName = beauName;
    }

    public String getNameBrief() {
        return nameBrief;
    }

    public void setNameBrief(String nameBrief) {
        this.nameBrief = nameBrief;
    }

    public String getBeauPhoto() {
        return beauPhoto;
    }

    public void setBeauPhoto(String beauPhoto) {
        this.beauPhoto = beauPhoto;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGoodAtProject() {
        return goodAtProject;
    }

    public void setGoodAtProject(String goodAtProject) {
        this.goodAtProject = goodAtProject;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public int getWorkingYears() {
        return workingYears;
    }

    public void setWorkingYears(int workingYears) {
        this.workingYears = workingYears;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getNiceCommRate() {
        return niceCommRate;
    }

    public void setNiceCommRate(String niceCommRate) {
        this.niceCommRate = niceCommRate;
    }

    public int getSeverNum() {
        return severNum;
    }

    public void setSeverNum(int severNum) {
        this.severNum = severNum;
    }

    public int getConcern() {
        return concern;
    }

    public void setConcern(int concern) {
        this.concern = concern;
    }

    public int getPublicActivity() {
        return publicActivity;
    }

    public void setPublicActivity(int publicActivity) {
        this.publicActivity = publicActivity;
    }

    public String getImChatCode() {
        return imChatCode;
    }

    public void setImChatCode(String imChatCode) {
        this.imChatCode = imChatCode;
    }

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

    public int getStoreLabel() {
        return storeLabel;
    }

    public void setStoreLabel(int storeLabel) {
        this.storeLabel = storeLabel;
    }

    public String getStoreRange() {
        return storeRange;
    }

    public void setStoreRange(String storeRange) {
        this.storeRange = storeRange;
    }

    public List<StoreServiceTypeModel> getServerType() {
        return serverType;
    }

    public void setServerType(List<StoreServiceTypeModel> serverType) {
        this.serverType = serverType;
    }

    public List<StoreProjectEntity> getProjects() {
        return projects;
    }

    public void setProjects(List<StoreProjectEntity> projects) {
        this.projects = projects;
    }
}
