// Stand-in for the StartApp SDK, which is not served here: no ad can be had, so every load fails.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing here; the real SDK initializes with appId.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
