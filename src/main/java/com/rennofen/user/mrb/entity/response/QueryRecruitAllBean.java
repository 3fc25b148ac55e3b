/*
 * Holds one store recruitment post: the title, demand text, age and gender requirements, the
 * store's code, name, logo, address, phone, label and rating, its distance, and a list of labels.
 * All fields are plain values read and written through accessors, with no validation and no
 * derived values.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 门店招募
 */
public class QueryRecruitAllBean implements Serializable {
    private String id;
    private String title;
    private String demand;
    /**
     * Age requirement kept as free text, so any range or limit stays in whatever form it arrives.
     */
    private String age;
    // 1 男
    private int gender;
    private String storeCode;
    private String storeName;
    private String storeLogo;
    private String storeAddr;
    private String storeTel;
    /**
     * Store label is an int code not defined in this class; it defaults to 0.
     */
    private int storeLabel;
    /**
     * Rating holds whole numbers only, unlike the double star in CouponUsageStoreEntity.
     */
    private int storeStar;
    /**
     * Distance as a String, as in CouponUsageStoreEntity, so numeric sorting requires parsing
     * first.
     */
    private String distanceMeters;
    /**
     * Label list; null if none were set.
     */
    private List<LabelsBean> labels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public void setStoreAddr(String storeAddr) {
        this.storeAddr = storeAddr;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public int getStoreLabel() {
        return storeLabel;
    }

    public void setStoreLabel(int storeLabel) {
        this.storeLabel = storeLabel;
    }

    public int getStoreStar() {
        return storeStar;
    }

    public void setStoreStar(int storeStar) {
        this.storeStar = storeStar;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    /**
     * 招募标签
     */
    public static class LabelsBean implements Serializable {
        /**
         * Separate from the LabelsBean nested in PersonalSettleInfoEntity, even though both hold
         * an int id and a name.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
