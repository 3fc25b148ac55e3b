/*
 * Describes one followed beautician: an id, beautician and store codes, name, photo, follower and
 * service counts, good-review rate, star rating and an activity flag. It has getters and setters
 * only, with no derived values.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 关注的美容师
 */
public class FocusBeauticianModel implements Serializable {
    /**
     * An int id and a string beauticianCode are both kept, and neither is derived from the other
     * here.
     */
    private int id;
    private String beauticianCode;
    private String storeCode;
    private String name;
    private String photoUrl;
    private int concernNum;
    private int severNum;
    // 好评率（百分数）
    private String niceCommRate;
    /**
     * star is a double here, unlike the int star in FocusStoreModel, so half ratings such as 4.5
     * keep their fraction.
     */
    private double star;
    private int publicActivity;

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    public int getSeverNum() {
        return severNum;
    }

    public void setSeverNum(int severNum) {
        this.severNum = severNum;
    }

    /**
     * The rate comes back as a string, so it must be parsed before numeric use. Its exact text
     * form is not fixed by this class.
     */
    public String getNiceCommRate() {
        return niceCommRate;
    }

    public void setNiceCommRate(String niceCommRate) {
        this.niceCommRate = niceCommRate;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public int getPublicActivity() {
        return publicActivity;
    }

    public void setPublicActivity(int publicActivity) {
        this.publicActivity = publicActivity;
    }
}
