/*
 * Carries one saved service address: contact name and phone, area name, detail text, extra notes,
 * coordinates and a default flag. It has only getters and setters, and nothing here validates a
 * value or derives one from another.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 服务地址（上门服务用）
 */
public class AddressModel implements Serializable {
    private int id;
    private String linkman;
    private String mobile;
    // 所在区域（地图选点的名称）
    private String addressArea;
    private String addressDetail;
    // 门牌号等补充
    private String addressDesc;
    /**
     * Latitude and longitude are doubles that default to 0.0 when never set, so an unset point and
     * a real point at 0,0 hold the same values.
     */
    private double latitude;
    private double longitude;
    // 1 为默认地址
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
