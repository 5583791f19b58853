// Stand-in for the StartApp SDK, which is not served here: no ad can be had, so every load fails.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        // Fails later on the main thread; the real SDK can call onReceiveAd.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public void showAd() {
    }
}
