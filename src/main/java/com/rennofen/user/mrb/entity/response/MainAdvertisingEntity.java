/*
 * Describes a home pop-up ad as plain fields: an id, an end time, a repeat interval, a time value,
 * and the content and link to show.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 首页弹窗广告；spacing 为间隔天数（0 每次都弹）
 */
public class MainAdvertisingEntity implements Serializable {
    /**
     * Int id that callers can use to tell one ad from another; it defaults to 0.
     */
    private int id;
    /**
     * End time is a String, so comparing it with currentTimeMillis requires parsing it first.
     */
    private String endTime;
    private int spacing;
    /**
     * A long count of milliseconds, unlike autoRefundTimeMillis in RefundEntity, which is a
     * double.
     */
    private long currentTimeMillis;
    // 以下四项供广告弹窗显示和跳转
    private String title;
    private String imageUrl;
    private String action;
    private String androidValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAndroidValue() {
        return androidValue;
    }

    public void setAndroidValue(String androidValue) {
        this.androidValue = androidValue;
    }
}
