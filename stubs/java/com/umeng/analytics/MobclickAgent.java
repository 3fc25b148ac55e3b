/*
 * Stand-in for com.umeng.analytics.MobclickAgent (served umeng analytics 7.5.3). The served jar's
 * classes fail the JVM's bytecode verifier (class version 51 without stack map frames: VerifyError
 * under Robolectric), and analytics is a reporting service that is not rebuilt: this stand-in writes
 * each call to the log instead of sending it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getName());
    }

    public static void onProfileSignIn(String uid) {
        Log.d(TAG, "onProfileSignIn " + uid);
    }

    public static void onProfileSignIn(String provider, String uid) {
        Log.d(TAG, "onProfileSignIn " + provider + " " + uid);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "onProfileSignOff");
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "onEvent " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        Log.d(TAG, "onEventValue " + eventId + " " + map + " " + value);
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        Log.d(TAG, "setCatchUncaughtExceptions " + enable);
    }
}
