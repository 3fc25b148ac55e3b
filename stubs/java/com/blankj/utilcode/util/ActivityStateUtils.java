package com.blankj.utilcode.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Stand-in for ActivityStateUtils, which the app's own copy of utilcode had and the served
 * utilcode 1.30.7 lacks. Its one caller reports its onResume; the resumed activity is kept.
 */
public final class ActivityStateUtils {

    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private ActivityStateUtils() {
    }

    public static void onResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }
}
