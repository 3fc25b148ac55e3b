/*
 * Describes one followed store: code, name, logo, star rating, follower count, activity flag, and
 * a list of offer labels held in the nested LabelsBean type.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 关注的门店
 */
public class FocusStoreModel implements Serializable {
    private String storeCode;
    private String storeName;
    private String logo;
    /**
     * star is an int, so this model cannot hold a fractional rating.
     */
    private int star;
    private int concernNum;
    private int publicActivity;
    /**
     * labels is null until set, so check it before iterating or showing tags.
     */
    private List<LabelsBean> labels;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    public int getPublicActivity() {
        return publicActivity;
    }

    public void setPublicActivity(int publicActivity) {
        this.publicActivity = publicActivity;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    /**
     * 门店优惠标签
     */
    public static class LabelsBean implements Serializable {
        /**
         * Each label carries only this one name string.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
