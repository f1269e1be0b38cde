/*
 * Starts MainActivity and checks its two-page ViewPager. Page 0 holds SettingsFragment, with the
 * whole shortcut catalog sorted by label behind a hero card and a link row. Page 1 holds
 * SettingsCallingAppsFragment, with only the shortcuts that need a calling app. Expected lists are
 * built from ShortcutStore, so only the ad-slot positions depend on the catalog's size. Other
 * tests cover the per-page search button, the notification permission request, the premium state
 * and the logged topic-subscription failure.
 */
package com.garbevel.quicksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.garbevel.quicksettings.ui.main.SettingsBaseFragment;
import com.garbevel.quicksettings.ui.main.SettingsCallingAppsFragment;
import com.garbevel.quicksettings.ui.main.SettingsFragment;
import com.garbevel.quicksettings.ui.search.AppSettingsSearchActivity;
import com.garbevel.quicksettings.ui.search.SettingsSearchActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.revenuecat.purchases.Purchases;

import org.junit.After;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdRequestSource;

import app.shortcut.ads.ShortcutItem;
import store.ShortcutStore;
import app.paywall.FreshBilling;

/** MainActivity and its shortcut lists. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Clears AdRequestSource's static state after each test, the same call PremiumMenuTest uses to
     * drop a premium grant. This stops state set in one test carrying into the next in the same
     * JVM.
     */
    @After
    public void tearDown() {
        AdRequestSource.apply(false);
    }

    /**
     * Idling after setup runs work posted during start-up before any assertion.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given type. It throws instead of returning null
     * so a missing page fails with its class name.
     */
    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Keeps only ShortcutItem labels and skips ad slots, so list order can be compared without
     * counting slots.
     */
    private static List<String> labels(List items) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ShortcutItem) labels.add(((ShortcutItem) item).label);
        }
        return labels;
    }

    @Test
    public void startShowsPageZeroWithTheCatalogSortedByLabel() {
        MainActivity activity = start();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        // The first permission requested on start is POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        SettingsBaseFragment settings = page(activity, SettingsFragment.class);
        List<String> expected = labels(ShortcutStore.loadAll(activity));
        // sort(null) uses natural String order, which is the order the page must show.
        expected.sort(null);
        assertEquals(expected, labels(settings.adapter.items));

        // Hero card, the row to the app-settings page, then the list, rows and ad slots.
        RecyclerView list = settings.recyclerView;
        assertTrue(list.getAdapter() instanceof ConcatAdapter);
        // The ConcatAdapter puts two rows before the list. With 16 catalog entries plus 2 slots
        // the list holds 18 items, so the recycler reports 20.
        assertEquals(2 + settings.adapter.items.size(), list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void pageOneListsOnlyTheShortcutsThatNeedAnApp() {
        MainActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        SettingsBaseFragment appSettings = page(activity, SettingsCallingAppsFragment.class);
        List<String> expected = labels(ShortcutStore.loadForCallingPackage(activity));
        expected.sort(null);
        assertEquals(expected, labels(appSettings.adapter.items));
        // No hero card and no link row on this page: the list is the recycler's adapter itself.
        assertEquals(appSettings.adapter, appSettings.recyclerView.getAdapter());
    }

    @Test
    public void adSlotsStartAtTheFirstAdPositionAndRepeatEveryTwelveRows() {
        List items = page(start(), SettingsFragment.class).adapter.items;
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof NativeAdView) slots.add(i);
        }
        // Sixteen catalog entries: slots at 4 and 16; a third would fall past the end.
        assertEquals(List.of(4, 16), slots);
        // The slot view is in the list but stays GONE.
        assertEquals(View.GONE, ((View) items.get(4)).getVisibility());
    }

    @Test
    public void heroCardIsLeftOutWhilePremium() {
        Purchases.getSharedInstance().grantEntitlement("premium");
        // With the entitlement granted before start, the hero card adapter contributes no row.
        assertEquals(0, page(start(), SettingsFragment.class).appsAdapter.getItemCount());
    }

    @Test
    public void searchButtonOpensTheSearchOfTheCurrentPage() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.view_pager);

        // The same fab opens a different search activity on each page and passes the current page
        // as page_index. The -1 default makes a missing extra fail.
        activity.findViewById(R.id.fab).performClick();
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsSearchActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(0, first.getIntExtra("page_index", -1));

        pager.setCurrentItem(1);
        activity.findViewById(R.id.fab).performClick();
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals(AppSettingsSearchActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(1, second.getIntExtra("page_index", -1));
    }

    @Test
    public void linkRowOpensTheAppSettingsPage() {
        MainActivity activity = start();
        RecyclerView list = page(activity, SettingsFragment.class).recyclerView;
        // Position 1 is the link row, right after the hero card at 0. Clicking it must switch the
        // pager to page 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void nonPremiumStartTriesTheTopicSubscriptionAndLogsItsFailure() {
        // A non-premium start attempts the topic subscription. The test only needs the failure
        // line under the FirebaseMessaging tag.
        start();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseMessaging")) {
            // |= keeps the flag set once any matching line has been seen.
            logged |= item.msg.equals("Topic subscription failed");
        }
        assertTrue(logged);
    }
}
