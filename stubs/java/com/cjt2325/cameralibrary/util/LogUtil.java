// Stand-in for CameraLibrary's LogUtil (com.cjt2325.cameralibrary.util.LogUtil).
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    private static final String DEFAULT_TAG = "CJT";

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
}
