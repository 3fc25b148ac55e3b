/*
 * Describes one beautician offered for booking, with identity, rating figures and a select flag.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 可预约的美容师
 */
public class BeauticianBean implements Serializable {
    private int id;
    private String beauticianCode;
    private String name;
    private String photoUrl;
    // 好评率（百分数）
    private String niceCommRate;
    /**
     * A count held as a plain int that defaults to 0 when never set, so zero and missing look the
     * same.
     */
    private int severNum;
    /**
     * No range is enforced on star here.
     */
    private int star;
    // 本地选中状态
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBeauticianCode() {
        return beauticianCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Returns the rate as the string given. It is not parsed into a number here, so any percent
     * sign or other formatting passes through.
     */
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object's flag. Nothing here clears it on other beauticians.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
