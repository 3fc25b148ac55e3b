/*
 * Holds one located or chosen place as coordinates plus name, address and region names, each set
 * separately through its setter.
 */
package com.rennofen.user.mrb.entity;

import java.io.Serializable;

/**
 * 定位或选中的位置（经纬度、名称、地址和行政区）
 */
public class LocationModel implements Serializable {
    private String name;
    private String addr;
    /**
     * Primitive doubles start at 0.0, so an unset coordinate reads the same as a real point on the
     * equator or prime meridian, and this class cannot tell the two apart.
     */
    private double latitude;
    private double longitude;
    /**
     * The four region strings are independent and start null. Nothing here checks that the city
     * lies within the province or the district within the city.
     */
    private String country;
    private String province;
    private String city;
    private String district;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
