package com.hm.soft.internet.speed.meter;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hm.soft.internet.speed.meter.myS.Myds;
import com.hm.soft.internet.speed.meter.utils.PrefUtils;

public class ReStart extends BroadcastReceiver {
    int sdkVersion;
    int foregroundSdkLevel;
    Class serviceClass;
    Intent serviceIntent;

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            sdkVersion = Build.VERSION.SDK_INT;
            foregroundSdkLevel = Build.VERSION_CODES.O;
            serviceClass = Myds.class;
            if (PrefUtils.getBoolean(context, "mode", false)) {
                if (sdkVersion >= foregroundSdkLevel) {
                    serviceIntent = new Intent(context, serviceClass);
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(new Intent(context, serviceClass));
                }
            }
        } catch (Exception e) {
        }
    }
}
