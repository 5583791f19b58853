// Stand-in for the Facebook Audience Network SDK, which is not served here: no ad can be had, so every load fails.
package com.facebook.ads;

public interface Ad {
}
