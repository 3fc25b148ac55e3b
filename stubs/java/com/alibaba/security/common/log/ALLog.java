/*
 * Stand-in for the Aliyun real-person verification SDK's ALLog (see Logger).
 */
package com.alibaba.security.common.log;

import android.util.Log;

public class ALLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, t.getMessage(), t);
    }
}
