package com.alipay.sdk.interior;

import android.content.Context;
import android.os.SystemClock;

import com.alipay.sdk.app.statistic.StatisticManager;
import com.alipay.sdk.sys.GlobalContext;
import com.alipay.sdk.util.SdkLogger;

public class Log {

    public interface ISdkLogCallback {

        void onLogLine(String logLine);

    }

    /**
     * 设置日志组件的回调监听
     *
     * @param logCallback
     */
    public static void a(ISdkLogCallback logCallback) {
        SdkLogger.setLogCallback(logCallback);
    }

    private static long lastUploadSeconds;

    /**
     * Returns true at most once per 600 seconds (10 * 60) of elapsed time. Because
     * lastUploadSeconds starts at 0, calls in the first 600 seconds after boot also return false,
     * as does any exception.
     */
    public static boolean a(Context context) {
        try {
            GlobalContext.getInstance().init(context);
            long cur = SystemClock.elapsedRealtime() / 1000;
            if (cur - lastUploadSeconds < 10 * 60) {
                return false;
            }
            lastUploadSeconds = cur;
            StatisticManager.upload(context);
            return true;
        } catch (Exception e) {
            SdkLogger.e(e);
        }
        return false;
    }

}
