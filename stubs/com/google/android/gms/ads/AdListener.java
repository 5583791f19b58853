// Stand-in for Google Mobile Ads, which is not served here: no ad can be had, so every load fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    // Called when an ad is loaded.
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    // Called when a shown ad is closed.
    public void c() {
    }
}
