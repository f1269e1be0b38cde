/*
 * Robolectric tests of the two search screens. type() puts a query in the search field, which
 * hands it to the adapter's filter. Because the filter publishes its result from a worker thread,
 * type() then runs the main looper in 10 ms steps until the item count matches. The count checks
 * that ad slots drop out of filtered lists and come back with an empty query.
 */
package com.garbevel.quicksettings.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.garbevel.quicksettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.shortcut.ads.ShortcutItem;

/** Search: the field filters the list through SearchFilter. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSearchActivityTest {

    /** Types text and waits for the filter's worker thread to publish on the main looper. */
    private static void type(SettingsSearchActivity activity, String text, int expectedCount) {
        ((EditText) activity.findViewById(R.id.search_edit_txt)).setText(text);
        // The loop ends when the count matches or 5000 ms of uptime have passed; the assert after
        // it then reports the last count seen.
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (activity.adapter.getItemCount() != expectedCount && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertEquals(expectedCount, activity.adapter.getItemCount());
    }

    @Test
    public void typingNarrowsTheListAndAnEmptyQueryShowsAllAgain() {
        SettingsSearchActivity activity = Robolectric.buildActivity(SettingsSearchActivity.class).setup().get();
        // This count includes the ad slots, so the empty query at the end must bring those back
        // too.
        int all = activity.adapter.getItemCount();
        // The search variant's first ad slot is row 0.
        assertTrue(activity.adapter.items.get(0) instanceof com.google.android.gms.ads.nativead.NativeAdView);

        // Matches on the label, case aside; ad slots drop out of a filtered list.
        type(activity, "BLUE", 1);
        // Row 0 must now be the match itself, which also shows the ad slot that was there is gone.
        assertEquals("Bluetooth", ((ShortcutItem) activity.adapter.items.get(0)).label);

        type(activity, "", all);
    }

    @Test
    public void appSettingsSearchFiltersOnlyTheShortcutsThatNeedAnApp() {
        AppSettingsSearchActivity activity = Robolectric.buildActivity(AppSettingsSearchActivity.class).setup().get();
        for (Object item : activity.adapter.items) {
            // Every row on this screen must be a ShortcutItem with pinned set; an ad slot or other
            // row would fail the cast.
            assertTrue(((ShortcutItem) item).pinned);
        }
        // Also matches on the settings action: "overlay" is in MANAGE_OVERLAY_PERMISSION.
        type(activity, "overlay", 1);
    }
}
