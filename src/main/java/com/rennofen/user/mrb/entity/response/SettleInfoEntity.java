/*
 * Serializable record of a store's onboarding details: company, contacts, addresses, licence image
 * link, review outcome and the store's labels. Values go in and out through plain accessors;
 * nothing here validates or derives a field. Labels arrive as a nested LabelsBeanX list, and each
 * label carries its own settle code and parent id.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 门店入驻资料
 */
public class SettleInfoEntity implements Serializable {
    private int id;
    private String settleCode;
    private String companyName;
    private String leaderName;
    private String mobile;
    private String serviceCall;
    private String companyAddr;
    private String specificAddress;
    private String businessLicenceUrl;
    /**
     * Stored apart from verifyState; the two codes are independent ints, and no method here
     * relates one to the other.
     */
    private int state;
    // 审核状态：3 驳回
    private int verifyState;
    /**
     * Review note stored as given; it stays null until setVerifyRemark is called.
     */
    private String verifyRemark;
    /**
     * Stays null until setLabels is called, and the getter hands back the same list, so edits made
     * through it change this record.
     */
    private List<LabelsBeanX> labels;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceCall() {
        return serviceCall;
    }

    public void setServiceCall(String serviceCall) {
        this.serviceCall = serviceCall;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getSpecificAddress() {
        return specificAddress;
    }

    public void setSpecificAddress(String specificAddress) {
        this.specificAddress = specificAddress;
    }

    public String getBusinessLicenceUrl() {
        return businessLicenceUrl;
    }

    public void setBusinessLicenceUrl(String businessLicenceUrl) {
        this.businessLicenceUrl = businessLicenceUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public void setVerifyRemark(String verifyRemark) {
        this.verifyRemark = verifyRemark;
    }

    public List<LabelsBeanX> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBeanX> labels) {
        this.labels = labels;
    }

    /**
     * 门店标签
     */
    public static class LabelsBeanX implements Serializable {
        /**
         * Primitive int, so an unset label id reads as 0, unlike the boxed id in
         * SkinQualityLabelEntity, which can be null.
         */
        private int id;
        /**
         * Parent label id; as a primitive it reads 0 when never set.
         */
        private int parentId;
        private String name;
        private String imageUrl;
        private String settleCode;
        /**
         * Sort key carried as received; this class never sorts, so ordering a label list by it is
         * up to whoever reads the list.
         */
        private int sortNum;
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSettleCode() {
            return settleCode;
        }

        public void setSettleCode(String settleCode) {
            this.settleCode = settleCode;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
