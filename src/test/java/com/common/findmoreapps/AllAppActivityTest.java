/*
 * Drives the more-apps screen under Robolectric. Each test either opens it from MainActivity's
 * menu, which also checks that the menu item starts AllAppActivity, or builds it straight from an
 * intent. Tests then read the adapter's mixed item list, where NativeAdView entries are ad slots
 * and every other entry is an AppItem, and click rows to see which store intent starts. Started
 * intents come from the application shadow's queue, so each getNextStartedActivity call consumes
 * one intent in launch order.
 */
package com.common.findmoreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garbevel.quicksettings.MainActivity;
import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.moreapps.AppItem;
import app.moreapps.MoreAppAdapter;

import app.paywall.FreshBilling;

/** The menu's "more apps" screen, its catalog and the store link. */
@RunWith(RobolectricTestRunner.class)
public class AllAppActivityTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reaches the screen the way a user does. The menu click queues an intent on the application
     * shadow, and that same intent, extras included, builds the activity. Idling the main looper
     * afterwards runs work posted during setup before the caller inspects the list.
     */
    private AllAppActivity openFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), intent.getComponent().getClassName());
        AllAppActivity activity = Robolectric.buildActivity(AllAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void menuOpensTheSortedCatalogWithAdSlotsAndATapOpensTheStore() {
        AllAppActivity activity = openFromMenu();
        MoreAppAdapter adapter = (MoreAppAdapter) activity.recyclerView.getAdapter();

        List<String> titles = new ArrayList<>();
        int adSlots = 0;
        // Items are split only by type: any NativeAdView counts as a slot and everything else is
        // cast to AppItem, so a third item type would fail with a ClassCastException.
        for (Object item : adapter.items) {
            if (item instanceof NativeAdView) {
                adSlots++;
            } else {
                AppItem app = (AppItem) item;
                titles.add(app.title);
                // The running app is left out of its own catalog.
                assertNotEquals(activity.getPackageName(), app.packageName);
            }
        }
        // 36 catalog entries less this app; API 35 shows the API 29 and 24 entries too.
        assertEquals(35, titles.size());
        assertEquals(2, adSlots);
        // The first slot's request fails (the stand-in ad never loads), which keeps it hidden.
        assertEquals(android.view.View.GONE, ((NativeAdView) adapter.items.get(0)).getVisibility());
        // With 35 apps and 2 slots the list holds 37 items, with slots at index 0 and index 10.
        assertTrue(adapter.items.get(10) instanceof NativeAdView);
        // Priority first, then title: the three priority-0 entries lead.
        assertEquals(List.of("Duplicate Photo Cleaner", "Fill Storage", "Minesweeper"), titles.subList(0, 3));
        assertTrue(titles.contains("Mainline Updater"));

        // Position 1 is the first app row, because position 0 is the hidden slot. It holds the
        // first priority-0 title, so the click must open that app's store page.
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renmebex.duplicatephotocleaner", store.getDataString());
    }

    @Test
    public void closingTheScreenDestroysItsNativeAdViews() {
        // Keeps the ActivityController instead of using openFromMenu so the test can drive the
        // lifecycle down to destroy.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        org.robolectric.android.controller.ActivityController<AllAppActivity> controller =
                Robolectric.buildActivity(AllAppActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        NativeAdView slot = (NativeAdView) ((MoreAppAdapter) controller.get().recyclerView.getAdapter()).items.get(0);
        // Giving the slot a headline view makes teardown observable: after destroy the headline
        // must be null again.
        slot.setHeadlineView(new android.widget.TextView(app));

        controller.pause().stop().destroy();
        assertEquals(null, slot.getHeadlineView());
    }

    @Test
    public void startsWithoutExtrasOrWithoutTheNativeAdIdList() {
        // Two launches: a bare intent, and one that enables ads but carries no native ad id list.
        // Both must still fill the list.
        for (Intent intent : List.of(new Intent(app, AllAppActivity.class), new Intent(app, AllAppActivity.class).putExtra("ad_enabled", true))) {
            AllAppActivity activity = Robolectric.buildActivity(AllAppActivity.class, intent).setup().get();
            assertTrue(activity.recyclerView.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void withoutAStoreAppATapOpensTheWebPage() {
        AllAppActivity activity = openFromMenu();
        // With activity checking on, startActivity fails for intents nothing resolves, so the
        // market link cannot open. Registering a browser only for the web details URL lets the web
        // fallback succeed.
        shadowOf(app).checkActivities(true);
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.renmebex.duplicatephotocleaner"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(web.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
