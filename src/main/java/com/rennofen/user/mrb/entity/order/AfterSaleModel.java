/*
 * Describes one service that can go to refund or after-sale: id, project name, image and price,
 * reservation number, completion time and a state code. It has getters and setters only.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;

/**
 * 可退款/售后的一次服务
 */
public class AfterSaleModel implements Serializable {
    private int id;
    private String projectName;
    private String projectImage;
    /**
     * projectPrice is a double, so a sum such as 0.1 + 0.2 is not exactly 0.3. Round before
     * displaying or comparing.
     */
    private double projectPrice;
    private String reservationNo;
    /**
     * The completion time is a string and is left unparsed here.
     */
    private String competeTime;
    // 0 可申请
    private int state;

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

    public String getProjectImage() {
        return projectImage;
    }

    public void setProjectImage(String projectImage) {
        this.projectImage = projectImage;
    }

    public double getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(double projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getReservationNo() {
        return reservationNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    public String getCompeteTime() {
        return competeTime;
    }

    public void setCompeteTime(String competeTime) {
        this.competeTime = competeTime;
    }

    /**
     * An unset state reads 0, the can-apply value, so a record missing this field reads as
     * eligible.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
