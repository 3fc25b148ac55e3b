/*
 * Describes one skin theme: code, name, icon, preview images for two pages, and the Android
 * package URL. All values are strings with plain accessors.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 一套换肤主题
 */
public class SkinEntityModel implements Serializable {
    /**
     * themeCode is the only code field, so it is the value that tells themes apart.
     */
    private String themeCode;
    private String themeName;
    private String themeIcon;
    private String homePreviewImg;
    private String minePreviewImg;
    /**
     * Nothing here checks that the URL is present, and a null value leaves no package to fetch.
     */
    private String androidPkgUrl;

    public String getThemeCode() {
        return themeCode;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeIcon() {
        return themeIcon;
    }

    public void setThemeIcon(String themeIcon) {
        this.themeIcon = themeIcon;
    }

    public String getHomePreviewImg() {
        return homePreviewImg;
    }

    public void setHomePreviewImg(String homePreviewImg) {
        this.homePreviewImg = homePreviewImg;
    }

    public String getMinePreviewImg() {
        return minePreviewImg;
    }

    public void setMinePreviewImg(String minePreviewImg) {
        this.minePreviewImg = minePreviewImg;
    }

    public String getAndroidPkgUrl() {
        return androidPkgUrl;
    }

    public void setAndroidPkgUrl(String androidPkgUrl) {
        this.androidPkgUrl = androidPkgUrl;
    }
}
