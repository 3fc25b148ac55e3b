/*
 * Holds an individual's settle-in profile together with its review result: personal details, work
 * experience, address, an introduction, a certificate list, service labels and a verification
 * state with its remark. The accessors only read and write fields, so callers parse the
 * string-valued introduction and date themselves.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 个人入驻资料
 */
public class PersonalSettleInfoEntity implements Serializable {
    private String leaderName;
    private String mobile;
    // 1 男
    private int gender;
    // 出生日期
    private String age;
    /**
     * Whole years only; defaults to 0 when absent.
     */
    private int workingYears;
    private String goodAtProject;
    private String companyAddr;
    private String specificAddress;
    // 自我介绍 JSON（List<ProjectDetailsDescEntity>）
    private String intro;
    /**
     * Certificate entries as strings; null when none were sent.
     */
    private List<String> certificates;
    /**
     * Uses the nested LabelsBean with settable int ids, while LabelSimpleBean, used when
     * submitting, is immutable and has an Integer id.
     */
    private List<LabelsBean> servers;
    // 审核状态：3 驳回
    private int verifyState;
    /**
     * Remark that goes with verifyState; it is shown with the rejected state.
     */
    private String verifyRemark;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getWorkingYears() {
        return workingYears;
    }

    public void setWorkingYears(int workingYears) {
        this.workingYears = workingYears;
    }

    public String getGoodAtProject() {
        return goodAtProject;
    }

    public void setGoodAtProject(String goodAtProject) {
        this.goodAtProject = goodAtProject;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<String> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<String> certificates) {
        this.certificates = certificates;
    }

    public List<LabelsBean> getServers() {
        return servers;
    }

    public void setServers(List<LabelsBean> servers) {
        this.servers = servers;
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

    /**
     * 擅长的服务
     */
    public static class LabelsBean implements Serializable {
        /**
         * Same id and name shape as QueryRecruitAllBean.LabelsBean, but a separate class, so one
         * cannot be assigned to the other.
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
