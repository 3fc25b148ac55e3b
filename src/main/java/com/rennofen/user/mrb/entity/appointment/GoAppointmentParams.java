/*
 * Bundles the arguments of an appointment booking for either a home visit or an in-store visit.
 * creatGoHome fills the location and both address lines and leaves storeCode null. creatGoStore
 * fills storeCode and leaves latitude and longitude at 0.0 and both addresses null. Every field
 * also has a setter, so a value can be changed after either factory builds the object.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * Being Serializable, the whole parameter set is written out as it stands, null and zero fields
 * included.
 */
public class GoAppointmentParams implements Serializable {
    private int itemId;
    private double latitude;
    private double longitude;
    private int projectId;
    private int reservationType;
    private String serviceAddress;
    private String serviceAddress2;
    private String serviceEndTime;
    private String serviceStartTime;
    private String beauticianCode;
    private String mobile;
    private String storeCode;

    /**
     * Forwards its eleven arguments unchanged, in the same order, to the eleven-argument
     * constructor; reservationType is whatever the caller passes, not chosen here.
     */
    public static GoAppointmentParams creatGoHome(
            int itemId,
            double latitude,
            double longitude,
            int projectId,
            int reservationType,
            String serviceAddress,
            String serviceAddress2,
            String serviceEndTime,
            String serviceStartTime,
            String beauticianCode,
            String mobile) {
        return new GoAppointmentParams(itemId,
                latitude,
                longitude,
                projectId,
                reservationType,
                serviceAddress,
                serviceAddress2,
                serviceEndTime,
                serviceStartTime,
                beauticianCode,
                mobile);
    }

    /**
     * Forwards to the eight-argument constructor; it takes no coordinates or addresses, so those
     * fields keep their defaults.
     */
    public static GoAppointmentParams creatGoStore(
            int itemId,
            int projectId,
            int reservationType,
            String serviceEndTime,
            String serviceStartTime,
            String beauticianCode,
            String mobile,
            String storeCode) {
        return new GoAppointmentParams(itemId, projectId, reservationType, serviceEndTime, serviceStartTime, beauticianCode, mobile, storeCode);
    }

    /**
     * serviceEndTime comes before serviceStartTime in this parameter list, and both are Strings,
     * so swapped arguments compile and quietly exchange the two times.
     */
    public GoAppointmentParams(int itemId,
                                double latitude,
                                double longitude,
                                int projectId,
                                int reservationType,
                                String serviceAddress,
                                String serviceAddress2,
                                String serviceEndTime,
                                String serviceStartTime,
                                String beauticianCode,
                                String mobile) {
        this.itemId = itemId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.projectId = projectId;
        this.reservationType = reservationType;
        this.serviceAddress = serviceAddress;
        this.serviceAddress2 = serviceAddress2;
        this.serviceEndTime = serviceEndTime;
        this.serviceStartTime = serviceStartTime;
        this.beauticianCode = beauticianCode;
        this.mobile = mobile;
    }

    /**
     * Keeps the same end-before-start order for the times; fields it does not take stay at their
     * defaults, 0.0 for the coordinates and null for both addresses.
     */
    public GoAppointmentParams(int itemId, int projectId, int reservationType, String serviceEndTime, String serviceStartTime, String beauticianCode, String mobile, String storeCode) {

        this.itemId = itemId;
        this.projectId = projectId;
        this.reservationType = reservationType;
        this.serviceEndTime = serviceEndTime;
        this.serviceStartTime = serviceStartTime;
        this.beauticianCode = beauticianCode;
        this.mobile = mobile;
        this.storeCode = storeCode;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Reads 0.0 for an object built by creatGoStore or the eight-argument constructor.
     */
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

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getReservationType() {
        return reservationType;
    }

    public void setReservationType(int reservationType) {
        this.reservationType = reservationType;
    }

    /**
     * Null for objects built for a store visit; serviceAddress2 behaves the same way.
     */
    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceAddress2() {
        return serviceAddress2;
    }

    public void setServiceAddress2(String serviceAddress2) {
        this.serviceAddress2 = serviceAddress2;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    /**
     * Start and end times are plain strings; nothing here checks that the start comes before the
     * end.
     */
    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getBeauticianCode() {
        return beauticianCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Null for objects built by creatGoHome or the eleven-argument constructor, unless
     * setStoreCode is called later.
     */
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
