/*
 * Initialises the StartApp SDK once per process when the application is created, before any
 * activity uses StartAppAd. attachBaseContext only delegates to the superclass.
 */
package com.hm.soft.internet.speed.meter;

import android.app.Application;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MyApplication extends Application {

    public static final String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
