/*
 * Restarts the Myds service on any broadcast it receives, but only while the mode flag that
 * MainActivity writes through PrefUtils is true. An unset flag counts as false. On Android 8.0 and
 * later it uses startForegroundService, as the platform requires for starting a service from a
 * receiver. Any exception is swallowed.
 */
package com.hm.soft.internet.speed.meter;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hm.soft.internet.speed.meter.myS.Myds;
import com.hm.soft.internet.speed.meter.utils.PrefUtils;

public class ReStart extends BroadcastReceiver {
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (PrefUtils.getBoolean(context, "mode", false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, Myds.class));
                } else {
                    context.startService(new Intent(context, Myds.class));
                }
            }
        } catch (Exception e) {
        }
    }
}
