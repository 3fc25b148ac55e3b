/*
 * Keeps one app-wide location with three tiers: a place the user picked by hand, the last fix from
 * the Tencent location SDK (also cached on disk under SP_LOCATION), and a built-in default in
 * Shenzhen. startLocationUpdates registers a listener that refreshes the shared model at a
 * five-minute interval, persists it, and posts it on RxBus unless a manual choice is set.
 * requestSingleLocation asks for one fresh fix for a caller's own listener. stopLocationUpdates
 * unregisters, clears the manual choice and drops the singleton, so the next getInstance starts
 * over from the disk cache.
 */
package com.rennofen.user.mrb.utils;

import android.os.Looper;
import android.text.TextUtils;

import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.entity.LocationModel;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.hwangjr.rxbus.RxBus;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationHelper {
    /**
     * Created on the first getInstance and set back to null by stopLocationUpdates, so the next
     * getInstance builds a new helper.
     */
    private static LocationHelper instance;
    /**
     * Last fix from the disk cache or the SDK; stays null until one of them supplies a value, and
     * each successful callback mutates this same object in place.
     */
    private LocationModel location = null;;
    private LocationModel defaultLocation = null;
    private LocationModel selectedLocation = null; // 用户手动选择的位置
    private TencentLocationManager locationManager;
    private TencentLocationListener listener = null;

    private LocationHelper() {
        //默认定位是广东省深圳市罗湖区
        if (defaultLocation == null) {
            // Fallback returned by both getters whenever neither a cached nor a live fix exists.
            defaultLocation = new LocationModel();
            defaultLocation.setCountry("中国");
            defaultLocation.setProvince("广东省");
            defaultLocation.setCity("深圳市");
            defaultLocation.setName("深圳市");
            defaultLocation.setDistrict("罗湖区");
            defaultLocation.setLatitude(22.54043501535041);
            defaultLocation.setLongitude(114.10923622891438);
        }
        
        if (location == null) {
            // Reads the model the listener persisted in an earlier run; null when nothing was
            // cached.
            location = (LocationModel) CacheDiskUtils.getInstance().getSerializable("SP_LOCATION");
        }

        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(MrbApplication.getInstance());
        }
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores any manual selection; use getCurrentLocation when the user's choice must win.
     */
    public LocationModel getLocation() {
        return location != null ? location : defaultLocation;
    }
    
    /**
     * 获取当前位置（优先级：用户选择 > GPS定位 > 默认位置）
     */
    public LocationModel getCurrentLocation() {
        if (selectedLocation != null) {
            return selectedLocation;
        }
        return location != null ? location : defaultLocation;
    }
    
    /**
     * 设置用户手动选择的位置
     */
    public void setSelectedLocation(LocationModel model) {
        this.selectedLocation = model;
    }
    
    /**
     * 清除用户选择的位置，恢复使用GPS定位
     */
    public void clearSelectedLocation() {
        this.selectedLocation = null;
    }

    /**
     * 获得定位更新请求
     *
     * @return {@link TencentLocationRequest}
     */
    private TencentLocationRequest createRequest() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // 定位间隔 5 分钟
        request.setInterval(5 * 60 * 1000);
        // 设置定位请求等级
        request.setRequestLevel(3);
        // 设置是否允许使用GPS
        request.setAllowGPS(true);
        // 设置是否允许室内定位
        request.setIndoorLocationMode(true);

        return request;
    }

    /**
     * 开启连续定位任务，设置的 {@link TencentLocationListener} 用于回调定位结果
     */
    public int startLocationUpdates() {
        // The listener is built once and reused, so repeated calls register the same object and
        // stopLocationUpdates can remove it.
        if (listener == null) {
            listener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                    if (error == TencentLocation.ERROR_OK && tencentLocation != null) {
                        if (location == null) {
                            location = new LocationModel();
                        }
                        // Falls back to the address when the SDK name is null or empty.
                        location.setName(tencentLocation.getName() != null && !tencentLocation.getName().isEmpty() ? tencentLocation.getName() : tencentLocation.getAddress());
                        location.setAddr(tencentLocation.getAddress());
                        location.setLatitude(tencentLocation.getLatitude());
                        location.setLongitude(tencentLocation.getLongitude());
                        
                        // Region fields are overwritten only when the fix carries a city;
                        // otherwise the previous values, or nulls on a freshly created model, are
                        // kept.
                        if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                            location.setCountry(tencentLocation.getNation());
                            location.setProvince(tencentLocation.getProvince());
                            location.setCity(tencentLocation.getCity());
                            location.setDistrict(tencentLocation.getDistrict());
                        }

                        // Persisted on every successful fix so the next construction starts from
                        // it.
                        CacheDiskUtils.getInstance().put("SP_LOCATION", location);
                        // 只有在没有用户手动选择位置时才发送GPS定位广播，
                        // 避免GPS定位回调覆盖用户选择的位置
                        if(selectedLocation == null) {
                            RxBus.get().post("BUS_TAG_SELECT_LOCATION", location);
                        }
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {

                }
            };
        }

        // Stays 0, with no request made, once the manager has been released by
        // stopLocationUpdates.
        int requestLocationResult = 0;
        if (locationManager != null) {
            requestLocationResult = locationManager.requestLocationUpdates(createRequest(), listener);
        }
        return requestLocationResult;
    }

    /**
     * 获取单次定位的方法，拿到一次定位结果后会自动结束
     *
     * @param listener 定位监听回调
     */
    public int requestSingleLocation(TencentLocationListener listener) {
        int requestLocationResult = 0;
        // Callbacks arrive on the main looper; the result goes only to the caller's listener and
        // is neither stored in location nor cached.
        if (locationManager != null && listener != null) {
            TencentLocationRequest locationRequest = TencentLocationRequest.create();
            locationRequest.setRequestLevel(3);
            locationRequest.setAllowGPS(true);
            locationRequest.setIndoorLocationMode(true);
            requestLocationResult = locationManager.requestSingleFreshLocation(locationRequest, listener, Looper.getMainLooper());
        }
        return requestLocationResult;
    }

    /**
     * 停止定位任务
     */
    public void stopLocationUpdates() {
        // 清除用户选择的位置，恢复使用GPS定位
        clearSelectedLocation();
        
        // Only when both exist are updates removed and the singleton dropped; references obtained
        // before this point then have a null manager, so both request methods return 0 from them.
        if (listener != null && locationManager != null) {
            locationManager.removeUpdates(listener);
            locationManager = null;
            listener = null;
            instance = null;
        }
    }
}
