/*
 * Serializable update notice: a numeric version, a display version name, change notes, a download
 * link and a force flag, all reached through plain accessors.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class VersionEntity implements Serializable {
    /**
     * Integer version kept apart from the versionName text, so versions can be compared in numeric
     * order without parsing a string.
     */
    private int versionNum;
    private String versionName;
    private String updateContent;
    private String downloadLink;
    // 强制更新：1 是
    private int forceUpdate;

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
