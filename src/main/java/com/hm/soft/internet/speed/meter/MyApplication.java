package com.hm.soft.internet.speed.meter;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MyApplication extends Application {

    public static final String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= 26) {
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        }
        if (Build.VERSION.SDK_INT < 26) {

            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        }

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
