/*
 * Robolectric tests of TabbedMoreAppActivity, which requires a platform extra and shows its pages
 * in a ViewPager under a TabLayout. Each page holds a RecyclerView backed by a MoreAppAdapter.
 * page() finds a page's fragment by the tag FragmentPagerAdapter gives it, so a page can be read
 * only after the pager has created it. For that reason the tests move the pager and drain the main
 * looper before reading. With ads turned on, the adapters mix NativeAdView slots among the AppInfo
 * rows.
 */
package com.renmebex.findmoreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmebex.findmoreapps.apps.MoreAppAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.renmebex.findmoreapps.apps.AppInfo;
import com.renmebex.findmoreapps.apps.AppType;

/** The tabbed more-apps screen and its developer / game / general pages. */
@RunWith(RobolectricTestRunner.class)
public class TabbedMoreAppActivityTest {

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), TabbedMoreAppActivity.class);
    }

    @Test
    public void withoutPlatformTheScreenRefusesToStart() {
        // create() alone must already fail on the missing platform extra.
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(TabbedMoreAppActivity.class, intent()).create());
    }

    @Test
    public void showsThreeTabsEachListingItsKindOfApps() {
        TabbedMoreAppActivity activity = Robolectric.buildActivity(TabbedMoreAppActivity.class, intent().putExtra("platform", 1)).setup().get();
        // Drains posted work so the pages and their lists exist before the tabs and items are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Developer", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Games", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals("General", activity.tabLayout.getTabAt(2).getText().toString());

        // The first page: the four developer apps, in priority order, with no ad slots (ads off).
        List<String> names = new ArrayList<>();
        // An ad slot on this page would fail the cast, which checks that ads stay off without the
        // ad_enabled extra.
        for (Object item : page(activity, 0).items) {
            assertEquals(AppType.DevApp, ((AppInfo) item).type);
            names.add(((AppInfo) item).name);
        }
        assertEquals(List.of("Android Developer Info", "Crash Log Viewer", "Developer Console", "Developer Options"), names);

        // Moving to page 1 and idling makes sure the games page is created and bound before it is
        // read.
        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(activity, 1).items.size());
    }

    @Test
    public void withAdsEachPageGetsHiddenNativeAdSlots() {
        ArrayList<String> ids = new ArrayList<>(List.of("a", "b", "c", "d", "e", "f"));
        Intent intent = intent().putExtra("platform", 1).putExtra("ad_enabled", true).putStringArrayListExtra("native_ad_unit_id_list", ids);
        TabbedMoreAppActivity activity = Robolectric.buildActivity(TabbedMoreAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With ViewPager's default offscreen limit of one page, only pages 0 and 1 exist at first;
        // page 2 has no fragment until the pager moves there, and page() would fail on a null
        // fragment.
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        MoreAppAdapter general = page(activity, 2);
        // 31 general apps with an ad slot every 12 positions: at 0, 12 and 24.
        assertEquals(34, general.getItemCount());
        // Slots at 0, 12 and 24 leave 11 + 11 + 9 = 31 app rows in 34 positions; the next slot,
        // 36, would be past the end.
        for (int position : new int[] {0, 12, 24}) {
            assertTrue(general.items.get(position) instanceof NativeAdView);
        }
        // The first slot's request fails (the stand-in ad never loads), which keeps it hidden.
        assertEquals(android.view.View.GONE, ((NativeAdView) general.items.get(0)).getVisibility());
    }

    @Test
    public void theSingleKindScreensStart() {
        for (Class<? extends android.app.Activity> screen : List.of(DevAppActivity.class, GameAppActivity.class, GeneralAppActivity.class)) {
            // setup() runs create, start, resume and visible, so a non-null window only shows that
            // each screen got that far without throwing.
            assertTrue(Robolectric.buildActivity(screen).setup().get().getWindow() != null);
        }
    }

    private static MoreAppAdapter page(TabbedMoreAppActivity activity, int index) {
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>; the fragment's root view must be the RecyclerView for the cast to hold.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":" + index);
        return (MoreAppAdapter) ((RecyclerView) fragment.getView()).getAdapter();
    }
}
