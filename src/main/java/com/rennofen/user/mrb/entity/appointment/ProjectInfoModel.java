/*
 * Carries the project data an appointment needs (numeric id, name, icon, sale price and timeMin)
 * as a serializable bean whose accessors only store and return values.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 预约时取的项目信息
 */
public class ProjectInfoModel implements Serializable {
    private int id;
    private String projectName;
    private String icon;
    private double salePrice;
    /**
     * An int with no range check; a new instance holds 0.
     */
    private int timeMin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
    }
}
