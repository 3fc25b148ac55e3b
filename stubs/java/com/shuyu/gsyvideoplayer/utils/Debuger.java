// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer.utils.Debuger): debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        if (log != null) {
            Log.d(LOG_TAG, log);
        }
    }
}
