/*
 * Builds MainActivity before each test and keeps its controller so one test can destroy it. The
 * tests then exercise the action bar menu. Premium tests grant the entitlement directly on the
 * shared Purchases instance, then check AdRequestSource's premium flag, the hero card adapter and
 * the Premium item's visibility. Rate and share tests check the intents the other items start,
 * including rate's fallbacks to the browser and then to a toast.
 */
package com.garbevel.quicksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garbevel.quicksettings.ui.main.SettingsBaseFragment;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdRequestSource;

import app.paywall.FreshBilling;

/** MainActivity's menu: Premium (paywall, entitlement updates), rate and share. */
@RunWith(RobolectricTestRunner.class)
public class PremiumMenuTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    /**
     * Web form of the store link. It is the browser target for rate and the link in the share
     * text.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.garbevel.quicksettings";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Idling after setup lets the menu and fragments settle before any test clicks.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void premiumItemOpensThePaywallAndStaysUnpaid() {
        assertTrue(premiumItem(activity).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_premium);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), started.getComponent().getClassName());
        // Opening the paywall alone changes nothing: the user is not premium and the hero card
        // still has its one row.
        assertFalse(AdRequestSource.isPremium(activity));
        assertEquals(1, heroCard().appsAdapter.getItemCount());
    }

    @Test
    public void purchaseHidesTheHeroCardAndThePremiumItem() {
        shadowOf(activity).clickMenuItem(R.id.action_premium);
        Intent paywall = shadowOf(app).getNextStartedActivity();

        // What a purchase on the paywall would do: the update listener hides the hero card at once.
        Purchases.getSharedInstance().grantEntitlement("premium");
        // Idling delivers the entitlement update on the main thread before the premium checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdRequestSource.isPremium(activity));
        assertEquals(0, heroCard().appsAdapter.getItemCount());

        // The paywall returns; its result redraws the menu without the Premium item.
        shadowOf(activity).receiveResult(paywall, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(premiumItem(activity).isVisible());
    }

    @Test
    public void resumeCheckFindsAPurchaseTheScreenDidNotSee() {
        Purchases.getSharedInstance().grantEntitlement("premium");
        // After the first screen is destroyed and the flag cleared, the entitlement exists only on
        // the Purchases instance. A true flag on the next start must therefore come from a check
        // the new activity makes on its own.
        controller.pause().stop().destroy();
        // As in a new process that has not heard the update yet.
        AdRequestSource.apply(false);

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdRequestSource.isPremium);
        assertFalse(premiumItem(next).isVisible());
    }

    @Test
    public void rateOpensTheStoreApp() {
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // With no activity checking, the store-app link starts directly.
        assertEquals(Uri.parse("market://details?id=com.garbevel.quicksettings"), started.getData());
    }

    @Test
    public void rateFallsBackToTheBrowserThenToAToast() {
        // With activity checking on, the market intent has no handler and only the registered
        // browser resolves the web URL, so rate falls back to the browser.
        shadowOf(app).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "com.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, info);

        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        assertEquals(Uri.parse(STORE_URL), shadowOf(app).getNextStartedActivity().getData());

        // Removing the browser leaves neither intent resolvable, so rate shows the not-installed
        // toast. Idling lets a posted toast appear before it is read.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(browser, "com.example.browser");
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.common_web_browser_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersAChooserWithTheStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.action_share_app);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The share text is the title string, a blank line, then the store URL.
        assertEquals(activity.getString(R.string.common_share_app_title) + "\n\n" + STORE_URL,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The Premium item of the menu the action bar shows. */
    private static MenuItem premiumItem(Activity activity) {
        // Idles first so a pending menu redraw has been applied before the item is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = findToolbar(activity.getWindow().getDecorView());
        assertNotNull(bar);
        return bar.getMenu().findItem(R.id.action_premium);
    }

    /**
     * Depth-first search of the view tree for the first Toolbar. It returns null when there is
     * none, which premiumItem turns into a failed assertion.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A fragment without the hero card has a null appsAdapter and is skipped, so the first match
     * is the page that shows the card.
     */
    private SettingsBaseFragment heroCard() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsBaseFragment && ((SettingsBaseFragment) fragment).appsAdapter != null) {
                return (SettingsBaseFragment) fragment;
            }
        }
        throw new AssertionError("no settings page with the hero card");
    }
}
