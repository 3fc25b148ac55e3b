/*
 * Describes one bookable time slot within a day as date text, start and end text and two int
 * flags, all stored and returned without parsing or checks.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 一天中的预约时段；state 为 1 表示已约满，pastState 为 1 表示已过时
 */
public class SplitByMinuteBean implements Serializable {
    private String dateTime;
    private String startDateTime;
    private String endDateTime;
    /**
     * A new instance holds 0 here and in pastState, so a slot reads as neither full nor past until
     * values are set; the two flags are independent of each other.
     */
    private int state;
    private int pastState;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPastState() {
        return pastState;
    }

    public void setPastState(int pastState) {
        this.pastState = pastState;
    }
}
