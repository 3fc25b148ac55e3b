/*
 * Records one step of a reservation's progress as an int status code plus the time of that step,
 * which is kept as unparsed text; the class only stores and returns the two values.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 预约进度记录
 */
public class ReservationTrackModel implements Serializable {
    private int reservationStatus;
    private String operatorTime;

    public int getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(int reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }
}
