/*
 * Represents one time slot on a given year, mouth and day, with start and end hours and minutes
 * plus an int status, and turns these into display and request text. Each formatter takes the
 * minute part from getStartMinutesValue or getEndMinutesValue, so a zero minute prints as 00
 * throughout.
 */
package com.rennofen.user.mrb.entity.appointment;

import android.support.annotation.Nullable;

import java.io.Serializable;

public class TimeFlotBean implements Serializable{
    private int year;
    private int mouth;
    private int day;
    private int startHours;
    private int startMinutes;
    private int endHours;
    private int endMinutes;
    private int status;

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

    public int getStartHours() {
        return startHours;
    }

    public void setStartHours(int startHours) {
        this.startHours = startHours;
    }

    public int getStartMinutes() {
        return startMinutes;
    }

    // A zero minute is shown as "00"
    public String getStartMinutesValue(){
        if (startMinutes==0){
            // 0 + "0" concatenates to the String "00"; other values use their plain decimal form,
            // e.g. 30 gives "30".
            return startMinutes+"0";
        }
        return startMinutes+"";
    }

    public void setStartMinutes(int startMinutes) {
        this.startMinutes = startMinutes;
    }

    public int getEndHours() {
        return endHours;
    }

    public void setEndHours(int endHours) {
        this.endHours = endHours;
    }

    public int getEndMinutes() {
        return endMinutes;
    }

    public String getEndMinutesValue() {
        if (endMinutes==0){
            return endMinutes+"0";
        }
        return endMinutes+"";
    }

    public void setEndMinutes(int endMinutes) {
        this.endMinutes = endMinutes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // Two slots match when they start at the same hour and minute
    public boolean equals(@Nullable TimeFlotBean bean) {
        // Only start hour and minute are compared. Year, mouth, day, end time and status are
        // ignored, so slots on different days with the same start match.
        if (bean!=null&&bean.getStartHours() == startHours  && bean.getStartMinutes()== startMinutes) {
            return true;
        }
        // Otherwise falls back to Object identity, so the result is false unless bean is this very
        // instance.
        return super.equals(bean);
    }
    public String getTimeValue(){
       // With startHours 9, startMinutes 0, endHours 10 and endMinutes 30, the text after the
       // hyphen-joined year, mouth and day reads 9:00-10:30.
       return String.format("%s-%s-%s %s:%s-%s:%s",year,mouth,day,startHours,getStartMinutesValue(),endHours, getEndMinutesValue());
    }
    public String getTimeHMValue(){
        return String.format("%s:%s-%s:%s",startHours,getStartMinutesValue(),endHours, getEndMinutesValue());
    }
    public String getReqTimeStartHMSValue(){
        // Seconds are fixed at 00, so startHours 14 with startMinutes 30 gives 14:30:00.
        return String.format("%s:%s:00",startHours,getStartMinutesValue());
    }
    public String getReqTimeEndHMSValue(){
        return String.format("%s:%s:00",endHours, getEndMinutesValue());
    }
    public String getStartParams(){
        // Both getStartParams and getEndParams use the same year, mouth and day, so a slot ending
        // after midnight still carries its start date in the end text.
        return String.format("%s-%s-%s %s:%s:00",year,mouth,day,startHours,getStartMinutesValue());
    }
    public String getEndParams(){
        return String.format("%s-%s-%s %s:%s:00",year,mouth,day,endHours, getEndMinutesValue());
    }
}
