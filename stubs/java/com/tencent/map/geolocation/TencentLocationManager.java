/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation, not
 * served by any registry). Location is a device that is not rebuilt: this one reports the location
 * that the settings give (the location_stub_* string resources), through the listener on the main
 * thread (or the given looper): once for a single request, then every interval for updates until
 * they are removed.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.rennofen.user.mrb.R;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager sInstance;

    /** Each listener's updates run on a handler of their own, so removing them drops just theirs. */
    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();
    private Context context;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        sInstance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sInstance;
    }

    /** Returns 0: the request was accepted. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        final Handler handler = new Handler(Looper.getMainLooper());
        final long interval = request.getInterval();
        Runnable report = new Runnable() {
            @Override
            public void run() {
                // onStatusUpdate is never called by this stub, whereas the SDK reports changes in
                // GPS, Wi-Fi and cell status through it.
                listener.onLocationChanged(read(), TencentLocation.ERROR_OK, "OK");
                handler.postDelayed(this, interval);
            }
        };
        synchronized (updates) {
            updates.put(listener, handler);
        }
        handler.post(report);
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(read(), TencentLocation.ERROR_OK, "OK");
            }
        });
        // This stub gives 0 even when looper or listener is unusable, whereas the SDK returns a
        // nonzero code when it cannot start a request, such as for a missing manifest setting or a
        // native library that fails to load.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler;
        synchronized (updates) {
            handler = updates.remove(listener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private TencentLocation read() {
        Resources res = context.getResources();
        return new Fix(res.getString(R.string.location_stub_name), res.getString(R.string.location_stub_address),
                Double.parseDouble(res.getString(R.string.location_stub_latitude)),
                Double.parseDouble(res.getString(R.string.location_stub_longitude)),
                res.getString(R.string.location_stub_nation), res.getString(R.string.location_stub_province),
                res.getString(R.string.location_stub_city), res.getString(R.string.location_stub_district));
    }

    private static class Fix implements TencentLocation {
        private final String name;
        private final String address;
        private final double latitude;
        private final double longitude;
        private final String nation;
        private final String province;
        private final String city;
        private final String district;

        Fix(String name, String address, double latitude, double longitude, String nation, String province,
            String city, String district) {
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.nation = nation;
            this.province = province;
            this.city = city;
            this.district = district;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getNation() {
            return nation;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }
    }
}
