/*
 * Drives MainActivity through its launch, drawer items, menu and dialogs and checks what results:
 * started services and activities, preference values, dialogs, toasts, on-screen text and the
 * notification Myds posts. Helpers run the main looper after each action so posted work finishes,
 * pass queued start intents to a ServiceController, and step the drawer's slide by hand. Tests
 * share the preference files and the static MainActivity.selectedColor, which one test changes and
 * restores in a finally block.
 */
package com.hm.soft.internet.speed.meter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hm.soft.internet.speed.meter.fragments.HomeFragment;
import com.hm.soft.internet.speed.meter.myS.Myds;
import com.hm.soft.internet.speed.meter.utils.PrefUtils;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void choose(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Runs whatever the handler posted to the main looper before the test checks its effects.
        shadowOf(getMainLooper()).idle();
    }

    // Hands the service start that the activity asked for last to the running service.
    private static void deliverStart(MainActivity activity, ServiceController<Myds> service) {
        Intent intent, last = null;
        // Drains the queue and keeps only the latest start, since earlier ones, such as the one
        // from launch, no longer reflect the current mode.
        while ((intent = shadowOf(activity).getNextStartedService()) != null) {
            last = intent;
        }
        // Fails with a NullPointerException if the activity queued no start at all.
        assertEquals(Myds.class.getName(), last.getComponent().getClassName());
        service.withIntent(last).startCommand(0, 2);
    }

    static Notification speedNotification(Context context) {
        // Id 1 matches Myds.NOTIFICATION_ID; null means no notification is posted under it.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    // Robolectric draws no frames, so the drawer's slide is moved on here as drawing would.
    private static boolean drawerOpenAfterSliding(DrawerLayout drawer) {
        // Thirty steps of 20 ms give the slide 600 ms of clock time, with computeScroll moving the
        // drawer after each step.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsToolbarDrawerHomeAndStartsService() {
        MainActivity activity = launch();
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        // Launching both starts Myds and turns the mode flag on.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(Myds.class.getName(), started.getComponent().getClassName());
        assertTrue(PrefUtils.getBoolean(activity, "mode", false));
    }

    @Test
    public void launchWithLinkOpensItAndFinishes() {
        // An intent carrying a "link" extra makes the activity open that link and finish without
        // staying on screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("link", "https://example.org/news");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://example.org/news", viewer.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeScreenShowsTodayAndMonthUse() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the values are there when the activity reads them. Today:
        // 1536 bytes mobile shows as "1.5 KB", 512 as "512 B", and their sum of 2048 as "2.0 KB".
        context.getSharedPreferences("todaydata", Context.MODE_PRIVATE).edit()
                .putLong(Myds.today() + Myds.MOBILE, 1536).putLong(Myds.today() + Myds.WIFI, 512).commit();
        // Month: 3 << 20 is exactly 3 MB and 5 << 30 exactly 5 GB; their sum, about 5.003 GB,
        // rounds to "5.0 GB".
        context.getSharedPreferences("monthdata", Context.MODE_PRIVATE).edit()
                .putLong(Myds.month() + Myds.MOBILE, 3L << 20).putLong(Myds.month() + Myds.WIFI, 5L << 30).commit();
        MainActivity activity = launch();
        assertEquals("Today\nMobile: 1.5 KB\nWi-Fi: 512 B\nTotal: 2.0 KB", text(activity, R.id.todayUse));
        assertEquals("This month\nMobile: 3.0 MB\nWi-Fi: 5.0 GB\nTotal: 5.0 GB", text(activity, R.id.monthUse));
        // Idling lets layout finish so the text view's height can be checked.
        shadowOf(getMainLooper()).idle();
        assertTrue("the ad banners leave the home screen room", activity.findViewById(R.id.monthUse).getHeight() > 0);
    }

    @Test
    public void resetDataClearsOnResetAndKeepsOnCancel() {
        MainActivity activity = launch();
        SharedPreferences today = activity.getSharedPreferences("todaydata", Context.MODE_PRIVATE);
        SharedPreferences month = activity.getSharedPreferences("monthdata", Context.MODE_PRIVATE);
        today.edit().putLong(Myds.today() + Myds.MOBILE, 2048).commit();
        month.edit().putLong(Myds.month() + Myds.WIFI, 4096).commit();

        choose(activity, R.id.resetData);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // imageView1 cancels: the dialog closes and the stored bytes stay at 2048.
        dialog.findViewById(R.id.imageView1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2048, today.getLong(Myds.today() + Myds.MOBILE, 0));

        choose(activity, R.id.resetData);
        dialog = ShadowDialog.getLatestDialog();
        // imageView2 confirms: both usage files are emptied, a toast is shown and the home screen
        // is refreshed to zero totals.
        dialog.findViewById(R.id.imageView2).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(today.getAll().isEmpty() && month.getAll().isEmpty());
        assertEquals("Internet Speed Meter All Data Removed", ShadowToast.getTextOfLatestToast());
        assertTrue(text(activity, R.id.todayUse).endsWith("Total: 0 B"));
        assertTrue(text(activity, R.id.monthUse).endsWith("Total: 0 B"));
    }

    @Test
    public void colourPickerOkSavesTheColourThatTheNotificationTakes() {
        MainActivity activity = launch();
        // Mode must be on, or onStartCommand would stop the service before posting any
        // notification.
        PrefUtils.putBoolean(activity, "mode", true);
        ServiceController<Myds> service = Robolectric.buildService(Myds.class).create().startCommand(0, 1);
        int startColour = MainActivity.selectedColor;
        // The picker's OK saves whatever selectedColor holds, so setting it stands in for picking
        // a colour; the finally block restores the shared static.
        MainActivity.selectedColor = Color.BLUE;
        try {
            choose(activity, R.id.color);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
        } finally {
            MainActivity.selectedColor = startColour;
        }
        assertEquals(Color.BLUE, PreferenceManager.getDefaultSharedPreferences(activity).getInt("colorCode", 0));
        // One second of clock time lets a tick run and rebuild the notification with the colour
        // just saved.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Color.BLUE, speedNotification(activity).color);
        // Destroying the service removes its scheduled tick so it does not keep running.
        service.destroy();
    }

    @Test
    public void hideAndShowNotification() {
        MainActivity activity = launch();
        // Only created here; each start command comes from the intents the activity queues.
        ServiceController<Myds> service = Robolectric.buildService(Myds.class).create();
        deliverStart(activity, service);
        assertNotNull(speedNotification(activity));

        // hideN turns mode off; the start it queues makes the service remove its notification and
        // stop itself.
        choose(activity, R.id.hideN);
        assertFalse(PrefUtils.getBoolean(activity, "mode", true));
        deliverStart(activity, service);
        assertNull(speedNotification(activity));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // showN turns mode on again, and the next start on the same service brings the
        // notification back.
        choose(activity, R.id.showN);
        assertTrue(PrefUtils.getBoolean(activity, "mode", false));
        deliverStart(activity, service);
        assertNotNull(speedNotification(activity));
    }

    @Test
    public void shareRateAndProOpenTheirPagesAndCloseTheDrawer() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer at once, without a slide.
        drawer.openDrawer(GravityCompat.START, false);
        choose(activity, R.id.nav_share);
        assertFalse(drawerOpenAfterSliding(drawer));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent itself in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.hm.soft.internet.speed.meter"));

        // The rating item opens the app's own store page; the paid item opens the store page of
        // the id ending in "pro".
        choose(activity, R.id.nav_reat);
        assertEquals("market://details?id=com.hm.soft.internet.speed.meter",
                shadowOf(activity).getNextStartedActivity().getDataString());
        choose(activity, R.id.paid);
        assertEquals("market://details?id=com.hm.soft.internet.speed.meterpro",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void paidDialogAtFirstAndFifthLaunchAndFromTheMenu() {
        MainActivity activity = launch();
        // The first launch shows PaidDialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof MainActivity.PaidDialog && first.isShowing());
        first.findViewById(R.id.notNow).performClick();
        assertFalse(first.isShowing());

        // Launches two to four show no new dialog, so the latest is still the first one; the fifth
        // shows a new one. The launch count thus survives from one activity to the next.
        for (int launch = 2; launch <= 4; launch++) {
            launch();
        }
        assertSame(first, ShadowDialog.getLatestDialog());
        launch();
        Dialog fifth = ShadowDialog.getLatestDialog();
        assertTrue(fifth instanceof MainActivity.PaidDialog && fifth != first);

        // The menu's removeAds item opens PaidDialog directly; its button closes the dialog and
        // opens the pro store page.
        shadowOf(activity).clickMenuItem(R.id.removeAds);
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals("Remove ads", ((TextView) paid.findViewById(R.id.removeAds)).getText().toString());
        paid.findViewById(R.id.removeAds).performClick();
        assertFalse(paid.isShowing());
        assertEquals("market://details?id=com.hm.soft.internet.speed.meterpro",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerFirstThenLeaves() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back only closes it; the second back finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(drawerOpenAfterSliding(drawer));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsFallBackToStartAppAndLoadingDialogGoesAway() {
        MainActivity activity = launch();
        // The Google AdView's load reports a network error, so its view is hidden and a StartApp
        // Banner is added as the last child of the fallback layout.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        LinearLayout startApp = activity.findViewById(R.id.adViewStartApp);
        assertEquals(View.VISIBLE, startApp.getVisibility());
        assertTrue(startApp.getChildAt(startApp.getChildCount() - 1) instanceof Banner);

        // At two seconds the loading dialog is showing, cannot be cancelled and holds an image; by
        // six seconds it has been dismissed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.progressDialog.isShowing());
        assertFalse(shadowOf(activity.progressDialog).isCancelable());
        ViewGroup content = activity.progressDialog.findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.progressDialog.isShowing());
    }
}
