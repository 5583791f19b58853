/*
 * Holds two shared strings: the device SDK level as text and the store URI prefix.
 */
package com.hm.soft.internet.speed.meter;

import android.os.Build;

public class AppConstants {
    static String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    static String marketUrlPrefix = "market://details?id=";
}
