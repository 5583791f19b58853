/*
 * Runs as a foreground service that measures traffic by differencing the device-wide TrafficStats
 * counters once a second. onStartCommand checks the "mode" flag, takes a first reading into
 * lastRx, lastTx and lastMobile, posts the notification and schedules tick. Each tick runs update,
 * which subtracts the stored readings from fresh ones, stores the fresh ones for the next tick,
 * adds the bytes to both preference files through record and reposts the notification. Wi-Fi use
 * is not read directly but taken as all traffic minus mobile traffic.
 */
package com.hm.soft.internet.speed.meter.myS;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.hm.soft.internet.speed.meter.MainActivity;
import com.hm.soft.internet.speed.meter.R;
import com.hm.soft.internet.speed.meter.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Shows the live download and upload speed in its notification and adds the bytes used to
// today's and this month's entries, mobile and Wi-Fi apart.
public class Myds extends Service {

    /**
     * Suffixes joined to a period key from today() or month(); HomeFragment and the tests read the
     * same keys.
     */
    public static final String MOBILE = "_mobile";
    public static final String WIFI = "_wifi";
    static final String CHANNEL_ID = "speed";
    static final int NOTIFICATION_ID = 1;
    final Handler handler = new Handler();
    /**
     * Counter readings from the previous tick, or from the start for the first tick.
     */
    long lastRx, lastTx, lastMobile;
    /**
     * Reposts itself after each run, so the loop lasts until removeCallbacks(tick) is called.
     */
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removes any loop still scheduled, so that a repeated start does not run two loops that
        // would each add the same bytes.
        handler.removeCallbacks(tick);
        // With mode off, the notification is removed and the service ends without scheduling
        // ticks.
        if (!PrefUtils.getBoolean(this, "mode", false)) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Notification channels exist only from API 26; the notification below is posted on this
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Internet speed", NotificationManager.IMPORTANCE_LOW));
        }
        // Taking the first reading here makes the first tick count only traffic since the start,
        // not since boot.
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        lastMobile = mobileBytes();
        startForeground(NOTIFICATION_ID, notification(0, 0));
        handler.postDelayed(tick, 1000);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        stopForeground(true);
        super.onDestroy();
    }

    void update() {
        long rx = TrafficStats.getTotalRxBytes(), tx = TrafficStats.getTotalTxBytes(), mobile = mobileBytes();
        // Example: total rx up 3000, tx up 1000, mobile up 1500 gives mobileUsed 1500 and wifiUsed
        // 4000 - 1500 = 2500.
        long down = rx - lastRx, up = tx - lastTx, mobileUsed = mobile - lastMobile, wifiUsed = down + up - mobileUsed;
        lastRx = rx;
        lastTx = tx;
        lastMobile = mobile;
        record(getSharedPreferences("todaydata", MODE_PRIVATE), today(), mobileUsed, wifiUsed);
        record(getSharedPreferences("monthdata", MODE_PRIVATE), month(), mobileUsed, wifiUsed);
        // Notifying with the same id replaces the foreground notification in place.
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification(down, up));
    }

    android.app.Notification notification(long down, long up) {
        // The colour is read again on every tick, so a newly saved colorCode shows within a
        // second; without one, MainActivity.selectedColor is used.
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("colorCode", MainActivity.selectedColor);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_speed)
                .setContentTitle("Download " + readable(down) + "/s  Upload " + readable(up) + "/s")
                .setColor(color)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    static long mobileBytes() {
        return TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
    }

    /**
     * Adds to the stored total rather than replacing it; a missing key starts at 0.
     */
    static void record(SharedPreferences data, String period, long mobile, long wifi) {
        data.edit().putLong(period + MOBILE, data.getLong(period + MOBILE, 0) + mobile)
                .putLong(period + WIFI, data.getLong(period + WIFI, 0) + wifi).apply();
    }

    /**
     * Locale.US keeps the key's digits the same whatever the device language; a new day gives a
     * new key, so counting starts again at 0.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String month() {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
    }

    /**
     * Divides by 1024 while the value is at least 1024, stopping at GB. Examples: 512 gives "512
     * B", 1536 gives "1.5 KB", 5 << 40 gives "5120.0 GB"; a negative value stays in bytes.
     */
    public static String readable(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
