/*
 * Tests Myds by setting the ShadowTrafficStats counters, starting the service, moving the counters
 * on and advancing the main looper one second so exactly one tick runs. The tests then read the
 * notification title and colour and the stored totals in the todaydata and monthdata files. The
 * last test checks that a boot broadcast starts Myds only while the mode flag is on.
 */
package com.hm.soft.internet.speed.meter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.hm.soft.internet.speed.meter.myS.Myds;
import com.hm.soft.internet.speed.meter.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MydsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // Starts the service, then moves the byte counters on by the given traffic and the clock by one second.
    private void runOneSecond(int totalRx, int totalTx, int mobileRx, int mobileTx) {
        // Mode must be on, or the start would stop the service before taking a reading.
        PrefUtils.putBoolean(app, "mode", true);
        // These are the first readings the service stores at start; the deltas below are measured
        // from them.
        ShadowTrafficStats.setTotalRxBytes(100_000);
        ShadowTrafficStats.setTotalTxBytes(50_000);
        ShadowTrafficStats.setMobileRxBytes(10_000);
        ShadowTrafficStats.setMobileTxBytes(5_000);
        // Starting takes the first reading and schedules the first tick for one second later.
        Robolectric.buildService(Myds.class).create().startCommand(0, 1);
        ShadowTrafficStats.setTotalRxBytes(100_000 + totalRx);
        ShadowTrafficStats.setTotalTxBytes(50_000 + totalTx);
        ShadowTrafficStats.setMobileRxBytes(10_000 + mobileRx);
        ShadowTrafficStats.setMobileTxBytes(5_000 + mobileTx);
        // One second runs exactly one tick against the moved counters.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void notificationShowsEachSecondsSpeedInTheSavedColour() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("colorCode", Color.RED).commit();
        // 3 << 20 = 3145728 bytes down in one second shows as "3.0 MB/s"; 512 bytes up stays "512
        // B/s".
        runOneSecond(3 << 20, 512, 0, 0);
        assertEquals("Download 3.0 MB/s  Upload 512 B/s", MainActivityTest.speedNotification(app).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(Color.RED, MainActivityTest.speedNotification(app).color);

        // The counters do not move during the second tick, so both speeds drop to 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Download 0 B/s  Upload 0 B/s", MainActivityTest.speedNotification(app).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void usedBytesGoToTodayAndMonthMobileAndWifiApart() {
        // Totals 3000 + 1000 = 4000 bytes with mobile 1200 + 300 = 1500, so Wi-Fi is 4000 - 1500 =
        // 2500; both files receive the same amounts.
        runOneSecond(3000, 1000, 1200, 300);
        for (String file : new String[]{"todaydata", "monthdata"}) {
            SharedPreferences data = app.getSharedPreferences(file, Context.MODE_PRIVATE);
            String period = file.equals("todaydata") ? Myds.today() : Myds.month();
            assertEquals(1500, data.getLong(period + Myds.MOBILE, 0));
            assertEquals(2500, data.getLong(period + Myds.WIFI, 0));
        }
    }

    @Test
    public void bootStartsTheServiceOnlyWithModeOn() {
        PrefUtils.putBoolean(app, "mode", false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to its receiver before the check.
        shadowOf(getMainLooper()).idle();
        // With mode off, the boot broadcast must not queue any service start.
        assertNull(shadowOf(app).getNextStartedService());

        PrefUtils.putBoolean(app, "mode", true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(getMainLooper()).idle();
        assertEquals(Myds.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
