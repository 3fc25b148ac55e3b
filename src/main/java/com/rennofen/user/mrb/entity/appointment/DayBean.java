/*
 * Holds one calendar day offered for booking as a serializable bean with plain getters and
 * setters. It does no date arithmetic, so nothing here keeps year, mouth, day, dayOfWeek and
 * dateTime in agreement. The local selected flag is an ordinary field and travels with the object
 * whenever it is serialized.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 预约日历的一天；state 为 1 表示当天可约
 */
public class DayBean implements Serializable {
    private String title;
    private int year;
    private int mouth;
    private int day;
    private int dayOfWeek;
    private String dateTime;
    /**
     * A new instance holds 0 here, which is not the bookable value 1, until a setter changes it.
     */
    private int state;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
