/*
 * Stand-in for the Alipay SDK's log utility (obfuscated in the SDK as com.alipay.sdk.util.f; see
 * com.alipay.sdk.app.PayTask): errors go to android.util.Log and, when one is set, to the log callback
 * of com.alipay.sdk.interior.Log.
 */
package com.alipay.sdk.util;

import android.util.Log;

import com.alipay.sdk.interior.Log.ISdkLogCallback;

public class SdkLogger {
    private static final String TAG = "AlipaySdk";
    private static ISdkLogCallback sCallback;

    public static void setLogCallback(ISdkLogCallback callback) {
        sCallback = callback;
    }

    public static void e(Throwable t) {
        String line = Log.getStackTraceString(t);
        Log.e(TAG, line);
        ISdkLogCallback callback = sCallback;
        if (callback != null) {
            callback.onLogLine(line);
        }
    }
}
