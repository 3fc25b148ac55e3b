/*
 * Stand-in for the Aliyun real-person verification SDK's logger (com.alibaba.security.common.log, not
 * served by any registry; see com.alibaba.security.realidentity.RPVerify): writes to android.util.Log.
 */
package com.alibaba.security.common.log;

import android.util.Log;

public class Logger {
    public static boolean isEnabled() {
        return Log.isLoggable("ALBiometrics", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, t.getMessage(), t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, t.getMessage(), t);
    }
}
