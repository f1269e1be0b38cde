/*
 * Robolectric tests of PackageListActivity. start() installs one package in the shadow
 * PackageManager, launches the activity with the action to run and its title as extras, and drains
 * the main looper so the rows are bound. click() presses the row whose name view shows a given
 * package, then drains the looper again. Each test then reads what the activity started or
 * toasted. The ad test swaps a hand-made full-screen ad into the adapter before the click, and the
 * filter test calls only the worker half of SearchFilter.
 */
package com.garbevel.quicksettings.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.zzbtd;

import adsdk.ContentCallback;
import app.ads.PackageListAdAdapter;
import app.shortcut.ads.SearchFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The package picker: lists the installed apps and launches the setting's action for the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class PackageListActivityTest {
    /**
     * The action every test passes in and expects back on the started intent, whose data must be
     * the chosen package's package: URI.
     */
    private static final String ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsThePackagesAndStartsTheActionForTheChosenOne() {
        RecyclerView list = start().findViewById(R.id.package_list_recycler_view);
        // The row's name view shows the package name, so this looks for "org.example.notes" and
        // not the "Notes" name set in start().
        assertTrue(shownPackages(list).contains("org.example.notes"));

        click(list, "org.example.notes");
        // getNextStartedActivity hands back the oldest intent the shadow application recorded, or
        // null if the click started nothing, in which case the next line fails with a
        // NullPointerException.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ACTION, started.getAction());
        assertEquals(Uri.parse("package:org.example.notes"), started.getData());
    }

    @Test
    public void anActionThatCannotStartShowsTheToast() {
        RecyclerView list = start().findViewById(R.id.package_list_recycler_view);
        // With activity checks on, Robolectric makes startActivity throw ActivityNotFoundException
        // when no installed activity resolves the intent, and nothing here handles ACTION; the
        // click must end in the toast rather than a crash.
        shadowOf(app).checkActivities(true);
        click(list, "org.example.notes");

        assertEquals(app.getString(R.string.toast_not_support_action), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReadyFullScreenAdIsShownAndItsDismissalStartsTheAction() {
        RecyclerView list = start().findViewById(R.id.package_list_recycler_view);
        PackageListAdAdapter adapter = (PackageListAdAdapter) list.getAdapter();
        // An ad the stand-in SDK never fills: showing it closes it at once.
        adapter.fullScreenAd = new zzbtd() {
            ContentCallback callback;
            @Override public void setFullScreenContentCallback(ContentCallback c) { callback = c; }
            @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
            // show() fires onAdDismissed at once, so the click path has to call
            // setFullScreenContentCallback before show(); in the other order callback is still
            // null and show() throws.
            @Override public void show(Activity activity) { callback.onAdDismissed(); }
        };
        click(list, "org.example.notes");

        // The adapter is expected to clear its ad once the ad is dismissed.
        assertEquals(null, adapter.fullScreenAd);
        // The action still starts, but only through the ad's dismissal rather than straight from
        // the click.
        assertEquals(Uri.parse("package:org.example.notes"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void filteringLeavesTheShownListAloneUntilItIsPublished() {
        PackageListAdAdapter adapter = (PackageListAdAdapter) ((RecyclerView) start().findViewById(R.id.package_list_recycler_view)).getAdapter();
        // A copy, so the comparison keeps the old rows even if the filter changed the adapter's
        // list in place.
        ArrayList<Object> shown = new ArrayList<>(adapter.items);
        // The worker-thread half of a search for a name that no package has.
        new SearchFilter(adapter, 1).performFiltering("no such app");
        // Only performFiltering ran, on the test thread, and publishResults never did, so the
        // shown rows must be unchanged.
        assertEquals(shown, adapter.items);
    }

    private PackageListActivity start() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.name = "Notes";
        // Without an installed package the list would have no row to show or click.
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent intent = new Intent(app, PackageListActivity.class).putExtra("action", ACTION).putExtra("actionName", "App info");
        PackageListActivity activity = Robolectric.buildActivity(PackageListActivity.class, intent).setup().get();
        // Runs whatever the activity posted during setup, so the rows are laid out before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The title comes from the actionName extra.
        assertEquals("App info", activity.getTitle().toString());
        return activity;
    }

    private static ArrayList<String> shownPackages(RecyclerView list) {
        ArrayList<String> names = new ArrayList<>();
        // Only views the RecyclerView has laid out are visited; rows without the name view are
        // skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.package_list_item_name_txt);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static void click(RecyclerView list, String packageName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.package_list_item_name_txt);
            // Every matching row is clicked, not just the first; a package missing from the
            // laid-out rows gets no click, and the caller's asserts fail.
            if (name != null && name.getText().toString().equals(packageName)) list.getChildAt(i).performClick();
        }
        // Runs anything the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
