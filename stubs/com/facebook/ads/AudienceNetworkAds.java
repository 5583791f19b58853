// Stand-in for the Facebook Audience Network SDK, which is not served here: no ad can be had, so every load fails.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK, which sets itself up.
     */
    public static void initialize(Context context) {
    }
}
