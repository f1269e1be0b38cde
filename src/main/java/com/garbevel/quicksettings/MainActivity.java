/*
 * Sets up the app's main screen: a pager with hidden tabs, a search FAB, a banner ad, a paywall
 * opened from the menu, and an options menu that opens tile and shortcut-bar setup, rating,
 * sharing, more-apps and privacy screens. onCreate wires the views, runs a pinned shortcut
 * migration on API 26 and up, attaches Firebase messaging listeners for non-premium users and asks
 * for the notification permission on API 33 and up. The PremiumManager premium flag is read in
 * several places: it decides whether the messaging listeners are attached and whether the premium
 * menu item shows, and onResume checks it again each time the screen returns.
 */
package com.garbevel.quicksettings;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.request.AdRequestFactory;

import base.ConfigHost;

import app.qstile.config.ActionCallback;

import com.common.findmoreapps.AllAppActivity;
import com.common.privacypolicy.PrivacyPolicyActivity;
import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;

import androidx.core.app.ActivityCompat;

import completion.TaskCompleteCallback;

import androidx.core.content.PermissionChecker;

import continuations.TaskContinuation;

import java.util.ArrayList;

import app.shortcut.ads.ActionClickListener;

import pager.MainPagerAdapter;

import app.paywall.PaywallController;

import prefs.Prefs;

import premium.PremiumManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.MainThreadExecutor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskListener;

import app.adutil.AdUtils;

public class MainActivity extends ConfigHost {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Paywall opened by the premium menu item; it is assigned in onCreate, and
     * onOptionsItemSelected checks it for null before use.
     */
    public PaywallController billing;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The paywall is built in onCreate, before the options menu exists, so a tap on the
        // premium item finds it already set.
        billing = new PaywallController(this, new ActionCallback(this, 1));

        // ViewPager and its adapters use support library
        // fragments, so use getSupportFragmentManager.
        MainPagerAdapter mPagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());

        ViewPager mPager = findViewById(R.id.view_pager);
        mPager.setAdapter(mPagerAdapter);
        // Set up the TabLayout's tabs from the view pager adapter, then hide it
        TabLayout mTabLayout = findViewById(R.id.tabs);
        mTabLayout.setupWithViewPager(mPager);
        // The tabs stay bound to the pager, so its pages keep their tab entries, but GONE hides
        // the strip and frees its space; the FAB listener below is handed the same pager.
        mTabLayout.setVisibility(View.GONE);

        // Find the floating action button in your layout
        final FloatingActionButton fab = findViewById(R.id.fab);
        // A failed icon load is only logged, and the click listener is still attached after it.
        try {
            Drawable d = ContextCompat.getDrawable(this, R.drawable.icons8_search_outline);
            fab.setImageDrawable(d);
        } catch (Exception exception) {
            Log.w("MainActivity", "Failed to load FAB icon", exception);
        }
        fab.setOnClickListener(new ActionClickListener(4, this, mPager));

        // Migrate pinned shortcuts until the stored migration version matches
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Prefs.getInt(this, "pinned_shortcut_migrated_version") != AdUtils.PINNED_SHORTCUT_MIGRATION_VERSION) {
            // The version check runs on every onCreate, so the migration is tried again while the
            // stored version differs from the expected one; an exception is logged and does not
            // stop the activity from starting.
            try {
                AdUtils.migratePinnedShortcuts(this);
            } catch (Exception e) {
                Log.w("PinnedShortcutManager", "pin migration failed, will retry next launch", e);
            }
        }

        // The unit id is set whether or not ads are enabled, but a banner request is loaded only
        // when they are.
        setBannerAdUnitId(getString(R.string.admob_ad_unit_main_banner_id));
        if (AdUtils.isAdEnabled()) {
            loadBannerAd(AdRequestFactory.build());
        }

        boolean premium;
        // The premium flag is read once under the AdUtils class lock, and that single value drives
        // the branch below.
        synchronized (AdUtils.class) {
            premium = PremiumManager.isPremium;
        }
        // Only for non-premium users: chain a continuation and a completion callback on the messaging task
        if (!premium) {
            Store store = FirebaseMessaging.store;
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                // The instance for the default FirebaseApp is fetched under the FirebaseMessaging
                // class lock.
                instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            Task messagingTask = instance.topicsSubscriberTask;
            TaskContinuation continuation = new TaskContinuation(14);
            MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
            Task resultTask = new Task();
            // The continuation is registered on the subscriber task with resultTask attached, and
            // the completion callback is registered on resultTask, so both are dispatched through
            // the main-thread executor in that order.
            TaskListener successListener = new TaskListener(executor, continuation, resultTask);
            messagingTask.listeners.add(successListener);
            messagingTask.flushListeners();
            TaskCompleteCallback completeCallback = new TaskCompleteCallback(24);
            TaskListener completeListener = new TaskListener(executor, completeCallback);
            resultTask.listeners.add(completeListener);
            resultTask.flushListeners();
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33; it is requested only while
        // denied, and 1000 is the request code the permission result will carry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionChecker.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Each handled item returns true to mark the selection as consumed, and unknown ids go to
        // the superclass.
        switch (itemId) {
            case R.id.action_qs_tile:
                Intent intentTileConfig = new Intent(MainActivity.this, QsTileConfigActivity.class);
                startActivity(intentTileConfig);
                return true;

            case R.id.action_premium:
                // If billing is not set, the item does nothing but is still reported as handled.
                if (billing != null) {
                    billing.show();
                }
                return true;

            case R.id.action_shortcut_bar:
                Intent intentShortcutBar = new Intent(MainActivity.this, ShortcutBarConfigActivity.class);
                startActivity(intentShortcutBar);
                return true;

            case R.id.action_rate_app:
                String appPackageName = this.getPackageName();

                // The Play Store app link is tried first. If starting it throws, the same listing
                // is opened as a web page, and a toast appears only if no browser handles that
                // either. The outer catch takes any Exception, the inner one only
                // ActivityNotFoundException.
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    this.startActivity(marketIntent);
                } catch (Exception e) {
                    Intent browserIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    try {
                        this.startActivity(browserIntent2);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(this, getString(R.string.common_web_browser_not_installed), Toast.LENGTH_SHORT).show();
                    }
                }

                return true;

            case R.id.action_share_app:
                String appPkgNameForShare = this.getPackageName();

                String title_share = getString(R.string.common_share_app_title);

                String playStoreUrl = "https://play.google.com/store/apps/details?id="+appPkgNameForShare;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the share title, a blank line, then the store listing URL
                // built from the package name; the chooser lets the user pick the receiving app.
                shareIntent.putExtra(Intent.EXTRA_TEXT, title_share + "\n\n" + playStoreUrl);
                this.startActivity(Intent.createChooser(shareIntent, getString(R.string.common_share)));

                return true;

            case R.id.action_more_apps:

                // AllAppActivity receives a platform value of 1, the current ad flag, a banner
                // unit id and a list of two native ad unit ids.
                int value = 1;
                String adUnitId = getString(R.string.admob_ad_unit_more_apps_menu_banner_id);

                Intent intent = new Intent(this, AllAppActivity.class);

                intent.putExtra("platform", value);
                intent.putExtra("ad_enabled", AdUtils.isAdEnabled());
                intent.putExtra("ad_unit_id", adUnitId);

                ArrayList<String> nativeAdUnitIdList = new ArrayList<>();

                nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_even_native_id));
                // The even-position id is added before the odd one, so the list is ordered even,
                // then odd.
                nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_odd_native_id));

                intent.putStringArrayListExtra("native_ad_unit_id_list", nativeAdUnitIdList);

                startActivity(intent);

                return true;

            case R.id.action_privacy_policy:
                // The privacy screen gets the current ad flag, its own banner unit id and a fixed
                // app value.
                Intent intentPrivacyPolicy = new Intent(this, PrivacyPolicyActivity.class);

                // put extra data
                intentPrivacyPolicy.putExtra("ad_enabled", AdUtils.isAdEnabled());

                String bannerAdUnitId = getString(R.string.admob_ad_unit_privacy_policy_banner_id);
                intentPrivacyPolicy.putExtra("banner_ad_unit_id", bannerAdUnitId);

                intentPrivacyPolicy.putExtra("app", 4001);

                startActivity(intentPrivacyPolicy);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // This runs again after invalidateOptionsMenu, so the premium item hides as soon as the
        // flag is true; the null check covers a menu that lacks that item.
        MenuItem item = menu.findItem(R.id.action_premium);
        if (item != null) {
            item.setVisible(!PremiumManager.isPremium);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad flag is applied on every resume, so a change to it takes effect without
        // recreating the activity.
        setAdsEnabled(AdUtils.isAdEnabled());
        // The premium flag is captured before checkPremiumStatus runs and is handed to its
        // callback together with the activity.
        boolean wasPremium = PremiumManager.isPremium;
        // Invalidating the menu makes onPrepareOptionsMenu run again with the current premium
        // flag.
        invalidateOptionsMenu();
        PremiumManager.checkPremiumStatus(new PremiumStatusCallback(this, wasPremium));
    }
}
