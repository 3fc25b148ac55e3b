/*
 * Describes one account appeal record: the submitted text and images, its review state, the review
 * result and review time, and the creation time. All times stay as strings, so the caller does any
 * parsing or formatting.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 账号申诉记录
 */
public class AppealRecordModel implements Serializable {
    private String content;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type. The
     * getter returns the stored list itself, and the field is null until set.
     */
    private ArrayList<String> images;
    // 0 待审核
    private int state;
    private String approvalResult;
    private String approvalTime;
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getApprovalResult() {
        return approvalResult;
    }

    public void setApprovalResult(String approvalResult) {
        this.approvalResult = approvalResult;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
