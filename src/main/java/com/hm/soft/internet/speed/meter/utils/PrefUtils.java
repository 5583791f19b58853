/*
 * Reads and writes boolean and int values in one private preference file named "prefs". Writes use
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * read right after a write sees the new value.
 */
package com.hm.soft.internet.speed.meter.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
