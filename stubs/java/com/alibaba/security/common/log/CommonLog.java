/*
 * Stand-in for the Aliyun real-person verification SDK's CommonLog (see Logger).
 */
package com.alibaba.security.common.log;

import android.util.Log;

public class CommonLog {
    public static boolean isEnabled() {
        return Logger.isEnabled();
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, t.getMessage(), t);
    }
}
