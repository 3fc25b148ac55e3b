/*
 * Static helpers over Android SharedPreferences. The first group takes a SharedPreferences and
 * treats null as an absent store: writes become no-ops and reads fall back to defaults. The second
 * group takes a Context, resolves the file named APP_SHARE in MODE_PRIVATE through getPrefs, and
 * delegates to the first group. A null Context yields null prefs, so those calls follow the same
 * null rules.
 */
package com.rennofen.user.mrb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SpHelper {
    /**
     * Every overload ends here; a null context gives null instead of an exception.
     */
    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        if (context == null)
            return null;
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPrefs(Context context, int mode) {
        // Default file name used by all Context-based accessors below.
        return getPrefs(context, "APP_SHARE", mode);
    }


    public static SharedPreferences getPrefs(Context context) {
        return getPrefs(context, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        return getPrefs(context, name, Context.MODE_PRIVATE);
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // this returns without waiting for the write.
        edit.putString(key, value).apply();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value).apply();
    }

    public static void putFloat(SharedPreferences prefs, String key, float value) {
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat(key, value).apply();
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value).apply();
    }

    public static void putLong(SharedPreferences prefs, String key, long value) {
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value).apply();
    }

    public static void putStringSet(SharedPreferences prefs, String key, Set<String> value) {
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(key, value).apply();
    }


    public static String getString(SharedPreferences prefs, String key, String defValue) {
        // Returns null, not defValue, when prefs is null; with prefs present a missing key yields
        // defValue.
        if (prefs == null)
            return null;
        return prefs.getString(key, defValue);
    }

    public static boolean getBoolean(SharedPreferences prefs, String key, boolean defValue) {
        // Primitive getters return defValue when prefs is null, so a missing store never raises
        // here.
        if (prefs == null)
            return defValue;
        return prefs.getBoolean(key, defValue);
    }

    public static float getFloat(SharedPreferences prefs, String key, float defValue) {
        if (prefs == null)
            return defValue;
        return prefs.getFloat(key, defValue);
    }

    public static int getInt(SharedPreferences prefs, String key, int defValue) {
        if (prefs == null)
            return defValue;
        return prefs.getInt(key, defValue);
    }

    public static long getLong(SharedPreferences prefs, String key, long defValue) {
        if (prefs == null)
            return defValue;
        return prefs.getLong(key, defValue);
    }

    public static Set<String> getStringSet(SharedPreferences prefs, String key, Set<String> defValue) {
        if (prefs == null)
            return defValue;
        // When the key is absent, defValue itself is returned.
        return prefs.getStringSet(key, defValue);
    }

    public static void remove(SharedPreferences prefs, String key) {
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key).apply();
    }

    public static Map<String, ?> getAll(SharedPreferences prefs) {
        // null when prefs is null; otherwise every stored key with its value.
        if (prefs == null)
            return null;
        Map<String, ?> result = prefs.getAll();
        return result;
    }


    /**
     * Context overloads always target APP_SHARE; to reach another file, call getPrefs(context,
     * name) and use the SharedPreferences overloads.
     */
    public static void putString(Context context, String key, String value) {
        putString(getPrefs(context), key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(getPrefs(context), key, value);
    }

    public static void putFloat(Context context, String key, float value) {
        putFloat(getPrefs(context), key, value);
    }

    public static void putInt(Context context, String key, int value) {
        putInt(getPrefs(context), key, value);
    }

    public static void putLong(Context context, String key, long value) {
        putLong(getPrefs(context), key, value);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        putStringSet(getPrefs(context), key, value);
    }


    public static String getString(Context context, String key, String defValue) {
        // A null context makes this return null rather than defValue, through getString's null
        // branch.
        return getString(getPrefs(context), key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getBoolean(getPrefs(context), key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getFloat(getPrefs(context), key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getInt(getPrefs(context), key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getLong(getPrefs(context), key, defValue);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        return getStringSet(getPrefs(context), key, defValue);
    }


    public static void remove(Context context, String key) {
        // Removing a key that is not stored leaves the file unchanged.
        remove(getPrefs(context), key);
    }

    public static Map<String, ?> getAll(Context context) {
        return getAll(getPrefs(context));
    }


}
