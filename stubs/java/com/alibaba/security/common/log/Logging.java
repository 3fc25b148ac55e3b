/*
 * Stand-in for the Aliyun real-person verification SDK's Logging (see Logger).
 */
package com.alibaba.security.common.log;

import android.util.Log;

public class Logging {
    public static boolean isEnabled() {
        return Logger.isEnabled();
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, Throwable t) {
        Log.d(tag, t.getMessage(), t);
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
