// Stand-in for the StartApp SDK, which is not served here: no ad can be had, so every load fails.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
