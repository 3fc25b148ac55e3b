/*
 * Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation, not served by
 * any registry; see TencentLocationManager): one location fix.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    String getName();

    String getAddress();

    double getLatitude();

    double getLongitude();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();
}
