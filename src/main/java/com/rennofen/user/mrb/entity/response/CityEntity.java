/*
 * Describes a city as a tree node: a name, an index letter, coordinates and a list of child areas
 * of the same type, so regions can nest to any depth. isChildren reports whether a node has any
 * children.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 城市（可带下级区域）
 */
public class CityEntity implements Serializable {
    private String areaName;
    // 首字母，"@" 排最前，"#" 排最后
    private String firstWord;
    /**
     * Coordinates are doubles that default to 0.0 when absent, which looks the same as a real
     * point at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * Recursive list that may be null or empty; isChildren treats both cases as having no
     * children.
     */
    private List<CityEntity> children;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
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

    public List<CityEntity> getChildren() {
        return children;
    }

    public void setChildren(List<CityEntity> children) {
        this.children = children;
    }

    /**
     * 是否有下级区域。
     */
    public boolean isChildren() {
        // Null is checked before isEmpty, so a node without a list returns false instead of
        // throwing.
        return children != null && !children.isEmpty();
    }
}
