/*
 * Runs the main screen. It loads the home fragment, restarts the Myds service, wires the
 * navigation drawer and drives several ad networks for banners and interstitials. All setup after
 * the Facebook interstitial runs only when the package check passes, and prefs and
 * googleInterstitial are assigned only inside that branch. Interstitials are tried through showAd
 * in the order Google, Facebook, StartApp. Ad closes, ad errors and offline starts advance a
 * persisted launch count that opens PaidDialog at counts 1, 5 and 10. The inner dialogs clear
 * stored usage data and offer the paid version.
 */
package com.hm.soft.internet.speed.meter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hm.soft.internet.speed.meter.fragments.HomeFragment;
import com.hm.soft.internet.speed.meter.myS.Myds;
import com.hm.soft.internet.speed.meter.utils.PrefUtils;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import yuku.ambilwarna.AmbilWarnaDialog;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Package name plus SDK suffix, written by onCreate and onNavigationItemSelected and read by
     * PaidDialog. It starts empty, so PaidDialog's check fails until onCreate has set it.
     */
    static String currentPackage = "";
    /**
     * Colour last chosen in the picker, as a packed ARGB int. It is static, seeds the picker and
     * is persisted by saveColor.
     */
    public static int selectedColor = -10157126;
    LoadingDialog progressDialog;
    public InterstitialAd fbInterstitialAd;
    public AdView fbBannerAd;
    private LinearLayout startAppBannerLayout;
    Activity activity;
    private SharedPreferences prefs;
    /**
     * Counted launches, loaded from the activity preferences in onCreate. Each counting event
     * pre-increments it, commits it, and then checks it against 1, 5 and 10.
     */
    private int launchCount;
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * Stays true until the first Google interstitial load result arrives. That lets the load
     * listener call showProgressThenAd at most once per activity instance, even though
     * createInterstitial attaches a new listener on every reload.
     */
    boolean adPending = true;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            activity = MainActivity.this;
            AudienceNetworkAds.initialize(this);
            progressDialog = new LoadingDialog(this, R.drawable.progess_dialog);
            progressDialog.setCancelable(false);

            fbInterstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Starts loading the next Facebook interstitial at once, so a later showAd can
                    // use it.
                    fbInterstitialAd.loadAd();
                    // The progress dialog is only up when this ad came through showProgressThenAd,
                    // and only then does the close count as a launch. The count is incremented
                    // before the comparison, so stored values of 0, 4 and 9 lead to the prompt.
                    if (progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                            if (prefs.edit().putInt("launchCount", ++launchCount).commit()) {
                                if (launchCount == 1 || launchCount == 5 || launchCount == 10) {

                                    new PaidDialog(activity).show();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onError(Ad ad, AdError error) {

                    isNetworkAvailable();

                    // A failed Facebook interstitial still counts a launch, so the count advances
                    // even when no ad is shown.
                    if (prefs.edit().putInt("launchCount", ++launchCount).commit()) {


                        if (launchCount == 1 || launchCount == 5 || launchCount == 10) {

                            new PaidDialog(activity).show();
                        }
                    }


                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            fbInterstitialAd.loadAd();
            // The SDK level is appended to both sides of the comparison, so in effect only the
            // package names are compared.
            currentPackage = getPackageName() + AppConstants.sdkVersion;
            // The rest of the setup only runs when the installed package matches the expected one
            if (currentPackage.equals(ExpectedPackage.expectedPackageName + AppConstants.sdkVersion)) {
                // Uses the activity-private preferences file, which keeps launchCount apart from
                // the default preferences that saveColor writes.
                prefs = getPreferences(MODE_PRIVATE);
                launchCount = prefs.getInt("launchCount", 0);
                // If an intent extra named link is present, its value is opened as a URI and the
                // activity is finished. The loop does not return, so the rest of onCreate still
                // runs.
                if (getIntent().getExtras() != null) {
                    for (String key : getIntent().getExtras().keySet()) {
                        if (key.equals("link")) {
                            String value = getIntent().getExtras().getString(key);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                            finish();
                        }
                    }
                }

                // Creates the interstitial together with its listener. reloadInterstitial then
                // requests an ad only when none is loading or already loaded.
                googleInterstitial = createInterstitial();
                if (isNetworkAvailable()) {
                    try {
                        reloadInterstitial();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // Offline, no interstitial is requested and so none can close, so the launch
                    // is counted here instead.
                    if (prefs.edit().putInt("launchCount", ++launchCount).commit()) {


                        if (launchCount == 1 || launchCount == 5 || launchCount == 10) {

                            new PaidDialog(activity).show();
                        }
                    }

                }
                Toolbar toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);

                subscribeToTopic();


                HomeFragment fragment = new HomeFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();

                // Stops any running Myds instance, writes mode as true, and only then starts the
                // service again, so it comes up after the flag is written.
                stopService(new Intent(MainActivity.this, Myds.class));
                PrefUtils.putBoolean(this, "mode", true);

                startService(new Intent(MainActivity.this, Myds.class));

                // The banner fallback chain starts here. The Google banner stays hidden until it
                // loads. On failure a Facebook banner replaces the contents of adViewStartApp, and
                // if that also errors a StartApp banner is added to the same layout.
                final com.google.android.gms.ads.AdView gmsAdView = findViewById(R.id.adView);
                gmsAdView.setVisibility(View.GONE);
                gmsAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        // Only the first successful load reveals the Google banner and hides the
                        // fallback layout; later loads leave visibility unchanged.
                        if (gmsAdView.getVisibility() == View.GONE) {
                            gmsAdView.setVisibility(View.VISIBLE);
                            startAppBannerLayout = findViewById(R.id.adViewStartApp);
                            startAppBannerLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        gmsAdView.setVisibility(View.GONE);
                        fbBannerAd = new AdView(getApplicationContext(), "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
                        final LinearLayout layout = findViewById(R.id.adViewStartApp);
                        // The layout is cleared first, so repeated Google failures do not stack
                        // several Facebook banners.
                        layout.removeAllViews();
                        layout.addView(fbBannerAd);

                        fbBannerAd.setAdListener(new AbstractAdListener() {
                            @Override
                            public void onError(Ad ad, AdError error) {
                                super.onError(ad, error);
                                startAppBannerLayout = findViewById(R.id.adViewStartApp);
                                Banner startAppBanner = new Banner(getApplicationContext());

                                RelativeLayout.LayoutParams bannerParameters =
                                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                                // The StartApp banner is added next to the failed Facebook view
                                // rather than replacing it.
                                startAppBannerLayout.addView(startAppBanner, bannerParameters);
                                startAppBannerLayout.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                layout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });

                        fbBannerAd.loadAd();


                    }
                });

                AdRequest googleRequest = new AdRequest.Builder().build();
                gmsAdView.loadAd(googleRequest);

                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.setDrawerListener(toggle);
                // Brings the toolbar's drawer icon in line with whether the drawer is currently
                // open or closed.
                toggle.syncState();
                NavigationView navigationView = findViewById(R.id.nav_view);
                navigationView.setNavigationItemSelectedListener(this);
                // A null tint keeps the menu icons in their own colours instead of the default
                // tint.
                navigationView.setItemIconTintList(null);

            }
        } catch (Exception e) {
        }

    }

    /**
     * Opens the colour picker seeded with selectedColor. OK stores the new colour, persists it
     * through saveColor and then tries to show an interstitial. Cancel changes nothing.
     */
    void showColorPicker(boolean supportsAlpha) {
        try {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, selectedColor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    selectedColor = color;
                    saveColor();
                    showAd();
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    void saveColor() {
        try {
            // Writes the colour to three places: PrefUtils under key "0", and the default
            // preferences as both a decimal string and an int. For example, the initial -10157126
            // is stored as the string "-10157126" and as the int -10157126. commit writes
            // synchronously.
            PrefUtils.putInt(this, "0", selectedColor);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("color", String.valueOf(selectedColor));
            editor.putInt("colorCode", selectedColor);
            editor.commit();
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        // fbBannerAd is created only after the Google banner fails, so both Facebook objects are
        // null-checked before they are destroyed.
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.manu_removeads, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.removeAds) {

            // The field activity is set at the very start of onCreate's try, so this works even
            // after a failed package check. In that case PaidDialog returns before setting any
            // layout.
            new PaidDialog(activity).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                currentPackage = getPackageName() + AppConstants.sdkVersion;
            }
            if (Build.VERSION.SDK_INT < 26) {
                currentPackage = getPackageName() + AppConstants.sdkVersion;
            }
            // The same package check as in onCreate gates every drawer action. On a mismatch
            // nothing runs and only the drawer closes.
            currentPackage = getPackageName() + AppConstants.sdkVersion;
            if (currentPackage.equals(ExpectedPackage.expectedPackageName + AppConstants.sdkVersion)) {
                // This check sits outside the else-if chain below, but the ids differ, so at most
                // one action runs per selection.
                if (id == R.id.color) {
                    showColorPicker(false);

                }

                if (id == R.id.hideN) {
                    showAd();
                    PrefUtils.putBoolean(this, "mode", false);
                    // On Android 8.0 and later the service is started again with mode false
                    // instead of being stopped. Earlier versions simply stop it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startService(new Intent(getApplicationContext(), Myds.class));
                    }else
                    {
                        stopService(new Intent(MainActivity.this, Myds.class));
                    }

                } else if (id == R.id.showN) {
                    showAd();
                    PrefUtils.putBoolean(this, "mode", true);
                    startService(new Intent(this, Myds.class));
                } else if (id == R.id.resetData) {
                    new ResetDataDialog(activity).show();
                } else if (id == R.id.nav_share) {
                    shareApp();
                } else if (id == R.id.nav_reat) {
                    rateApp();
                } else if (id == R.id.paid) {
                    openProVersion();
                }
            }
        } catch (Exception e) {

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void subscribeToTopic() {
        // Subscribes this install to the InternetSpeedMeter topic so messages sent to that topic
        // reach it. The returned task is not observed.
        FirebaseMessaging.getInstance().subscribeToTopic("InternetSpeedMeter");
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store address ends with getPackageName(), so the shared text names whatever package
        // is installed.
        String shareBody = "Hi, internet speed meter is great mobile app , please get it on google play: https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(intent, "Share via Acme Studio"));
    }

    private void rateApp() {
        // startActivity throws when no app can handle the market URI, and the catch turns that
        // case into a no-op.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }


    private void openProVersion() {
        // Appends pro directly to the package name to open the paid version's store page; for
        // example, a.b becomes a.bpro.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName() + "pro"));
        try {
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }


    /**
     * Builds a new Google interstitial with its listener and assigns it to the field as well as
     * returning it. reloadInterstitial relies on that when it calls loadAd on the result.
     */
    private com.google.android.gms.ads.InterstitialAd createInterstitial() {
        try {
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            googleInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            googleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The first load result in an activity shows the ad behind a two-second
                    // progress dialog. Later loads stay cached until showAd uses them.
                    if (adPending) {
                        showProgressThenAd();
                        adPending = false;
                    }

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // After a failed first load it waits two seconds and still runs
                    // showProgressThenAd once, so showAd can fall back to Facebook or StartApp.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            progressDialog.dismiss();
                            if (adPending) {
                                showProgressThenAd();
                                adPending = false;
                            }
                            adPending = false;
                        }
                    }, 2000);


                }

                @Override
                public void onAdClosed() {
                    // Closing queues the next load. The launch count and paid prompt follow only
                    // if the progress dialog is still up, the same rule as the Facebook dismissal.
                    reloadInterstitial();

                    if (progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                            if (prefs.edit().putInt("launchCount", ++launchCount).commit()) {
                                if (launchCount == 1 || launchCount == 5 || launchCount == 10) {

                                    new PaidDialog(activity).show();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });

        } catch (Exception e) {
        }
        return googleInterstitial;
    }


    /**
     * Shows a non-cancelable progress dialog and calls showAd two seconds later. The dialog is
     * closed by an interstitial's close callback or by StartApp's receive callback.
     */
    private void showProgressThenAd() {
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        }, 2000);
    }

    // Tries the Google interstitial first, then Facebook, then falls back to StartApp
    private void showAd() {
        // If neither interstitial is ready, a new Google request is queued for next time and a
        // StartApp ad is loaded and shown when it arrives.
        if (googleInterstitial.isLoaded()) {
            googleInterstitial.show();
        } else if (fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else {
            reloadInterstitial();
            loadStartAppAd();
        }
    }

    void loadStartAppAd() {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // When the StartApp ad arrives, this also refreshes the Facebook interstitial if
                // none is loaded. It closes the progress dialog before showing.
                if (!fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.loadAd();
                }
                progressDialog.dismiss();
                startAppAd.showAd();
            }
            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
    }

    private void reloadInterstitial() {
        try {
            // Skips the request while one is in flight or an ad is waiting, so repeated calls do
            // not discard a ready ad.
            if (!googleInterstitial.isLoading() && !googleInterstitial.isLoaded()) {
                googleInterstitial = createInterstitial();
                AdRequest adRequest = new AdRequest.Builder()
                        .setRequestAgent("android_studio:ad_template").build();
                googleInterstitial.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("WrongConstant")
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network. The resulting
            // exception is caught and reported as false.
            return cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Confirmation dialog that clears the todaydata and monthdata preference files and reloads the
     * home fragment.
     */
    public class ResetDataDialog extends Dialog {

        Activity activity;
        ImageView noButton, yesButton;

        public ResetDataDialog(Activity a) {
            super(a, R.style.custom_dialog_theme);
            this.activity = a;

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                // Sizes the window to 60% of the screen width and 30% of its height; for example,
                // 1080x1920 pixels gives 648x576. If measuring fails, onCreate returns before any
                // content is set.
                double w = metrics.widthPixels * 0.6;
                double h = metrics.heightPixels * 0.3;
                getWindow().setLayout((int) w, (int) h);
            } catch (Exception e) {
                return;
            }
            try {
                setContentView(R.layout.resat_daylog);
                noButton = findViewById(R.id.imageView1);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                yesButton = findViewById(R.id.imageView2);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows an ad first and then clears both usage stores. apply writes to
                        // disk asynchronously, but the in-memory preferences are already empty
                        // when the new fragment is created.
                        showAd();
                        SharedPreferences dailyDatabase = getContext().getSharedPreferences("todaydata", Context.MODE_PRIVATE);
                        SharedPreferences monthlyDatabase = getContext().getSharedPreferences("monthdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor dailyEditor = dailyDatabase.edit();
                        SharedPreferences.Editor monthlyEditor = monthlyDatabase.edit();
                        dailyEditor.clear();
                        monthlyEditor.clear();
                        dailyEditor.apply();
                        monthlyEditor.apply();

                        Toast.makeText(getContext(), "Internet Speed Meter All Data Removed", Toast.LENGTH_LONG).show();

                        dismiss();
                        // A fresh HomeFragment replaces the current one so the screen is rebuilt
                        // from the cleared stores.
                        HomeFragment fragment = new HomeFragment();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content_frame, fragment);
                        ft.commit();

                        // Resets the mode flag to true, but the Myds service is not restarted
                        // here.
                        PrefUtils.putBoolean(MainActivity.this, "mode", true);

                    }
                });

            } catch (Exception e) {

            }
        }
    }

    /**
     * Upsell dialog. Its layout is set only when currentPackage matches the expected value plus
     * the SDK suffix; otherwise it shows without content.
     */
    public class PaidDialog extends Dialog {

        Activity activity;
        public TextView notNowButton, removeAdsButton;

        public PaidDialog(Activity a) {
            super(a, R.style.custom_dialog_theme_paid);
            this.activity = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                if (!currentPackage.equals(ExpectedPackage.expectedPackageName + AppConstants.sdkVersion)) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            try {
                Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                // Sizes the window to 90% of the screen width and 60% of its height; for example,
                // 1080x1920 gives 972x1152.
                double w = metrics.widthPixels * 0.9;

                double h = metrics.heightPixels * 0.6;

                getWindow().setLayout((int) w, (int) h);
            } catch (Exception e) {
                return;
            }
            try {
                setContentView(R.layout.paid_daylog);
                notNowButton = findViewById(R.id.notNow);
                notNowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                removeAdsButton = findViewById(R.id.removeAds);

                removeAdsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the outer activity's openProVersion and then closes the dialog.
                        openProVersion();
                        dismiss();
                    }
                });

            } catch (Exception e) {

            }

        }


    }

}
