/*
 * Static pass-through wrappers that forward each call unchanged to MobclickAgent. Callers can
 * record page resume and pause, profile sign-in and sign-off, custom events with optional string
 * attributes or a numeric value, and the crash-catching switch without calling the analytics
 * library directly. No state is kept here, so all behaviour, including handling of null arguments,
 * is the library's.
 */
package com.cydavo.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class Analytics {
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
    public static void onProfileSignIn(String UUID) {
        MobclickAgent.onProfileSignIn(UUID);
    }
    /**
     * Same sign-in as the method above, but the provider name is passed first, the order the
     * two-argument library overload takes.
     */
    public static void onProfileSignInWithProvider(String provider, String UUID) {
        MobclickAgent.onProfileSignIn(provider, UUID);
    }
    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
    public static void onEvent(Context context, String event_id) {
        MobclickAgent.onEvent(context, event_id);
    }
    public static void onEvent(Context context, String event_id, Map<String, String> map) {
        MobclickAgent.onEvent(context, event_id, map);
    }
    public static void onEventValue(Context context, String event_id, Map<String, String> map, int value) {
        MobclickAgent.onEventValue(context, event_id, map, value);
    }
    public static void setCatchUncaughtExceptions(boolean enable) {
        MobclickAgent.setCatchUncaughtExceptions(enable);
    }
}
