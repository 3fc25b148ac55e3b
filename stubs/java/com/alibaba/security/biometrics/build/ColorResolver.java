/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): a theme colour by key, from the custom theme
 * file (BiometricsThemeManager.loadCustomConfig); 0 when the key is not set there.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Color;

import org.json.JSONObject;

public class ColorResolver {
    public static int resolve(String key) {
        JSONObject custom = BiometricsThemeManager.getInstance().customConfig;
        if (custom == null || !custom.has(key)) {
            return 0;
        }
        try {
            return Color.parseColor(custom.optString(key));
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
