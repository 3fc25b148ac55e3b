/*
 * Collects one store feedback or complaint (member, store code, type, text, remark and image list)
 * into a serializable request whose getters and setters perform no validation.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;

/**
 * 门店反馈/投诉请求
 */
public class SaveFeedbackRequest implements Serializable {
    /**
     * A new instance holds 0 here and in feedbackType, so a request whose type is never set reads
     * as the feedback case 0.
     */
    private int memberId;
    private String storeCode;
    // 0 反馈 1 投诉
    private int feedbackType;
    private String feedbackContent;
    private String remark;
    // 图片地址列表的 JSON
    private String certificate;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCertificate() {
        return certificate;
    }

    /**
     * Takes text that is already encoded; no JSON is built or checked here, so the caller must
     * encode the image list first.
     */
    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}
