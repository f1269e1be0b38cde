/*
 * Covers the shortcut sheet, ShortcutInfoChooserDialog, in two ways: opened by tapping a row on
 * MainActivity's first page, and shown directly by show() with an entry from entry() and a
 * ChooserMode. Rows are addressed by adapter position. Row 0 is the header with the label, 1 opens
 * the setting, 2 makes a pinned shortcut, and in Settings mode only, 3 sets the entry up as a
 * tile. Every interaction is followed by idle(), so fragment transactions, dismissals and toasts
 * posted to the main looper have run before the assertions. Outcomes are read from the
 * application's started activities, the ShortcutManager's pinned shortcuts and the latest toast.
 */
package com.garbevel.quicksettings.shortcut.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.shortcut.ads.ShortcutItem;
import app.shortcut.ads.ShortcutViewHolder;
import app.ui.shortcut.ChooserMode;

import com.garbevel.quicksettings.MainActivity;
import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;
import com.garbevel.quicksettings.ui.main.PackageListActivity;
import com.garbevel.quicksettings.ui.main.SettingsBaseFragment;
import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shortcut sheet: opened from a row, its actions (open the setting, pin, picker), and their errors. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutInfoChooserDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drops whatever MainActivity started during setup, so getNextStartedActivity returns only
        // what a test triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void tapOnARowOpensTheSheetWithItsActions() {
        SettingsBaseFragment page = (SettingsBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.recyclerView;
        ShortcutViewHolder row = null;
        // The list can hold other holder types, so the loop takes the first visible
        // ShortcutViewHolder and stops as soon as it finds one.
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ShortcutViewHolder) row = (ShortcutViewHolder) holder;
        }
        assertNotNull(row);
        String label = row.titleView.getText().toString();
        row.rootView.performClick();
        idle();

        // The adapter keeps the sheet it opened, and that is how the test reaches it.
        ShortcutInfoChooserDialog sheet = page.adapter.infoDialog;
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(label, sheet.shortcutInfo.label);
        // Header, then open, make shortcut and set up as tile (settings mode, no package needed).
        assertEquals(label, titleAt(sheet, 0));
        assertEquals(activity.getString(R.string.go_settings), titleAt(sheet, 1));
        assertEquals(activity.getString(R.string.make_shortcut), titleAt(sheet, 2));
        assertEquals(activity.getString(R.string.qs_tile_chooser_row), titleAt(sheet, 3));
    }

    @Test
    public void openStartsTheSettingAndClosesTheSheet() {
        ShortcutInfoChooserDialog sheet = show(entry(false), ChooserMode.Settings);
        click(sheet, 1);

        // isAdded() returning false shows the sheet dismissed itself after starting the setting.
        assertFalse(sheet.isAdded());
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void openOfAnUnsupportedActionShowsTheToast() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, and the sheet turns that into the toast.
        shadowOf(app).checkActivities(true);
        click(show(entry(false), ChooserMode.Settings), 1);

        assertEquals(activity.getString(R.string.toast_not_support_action), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openOfAnEntryNeedingAPackageGoesToThePicker() {
        ShortcutInfoChooserDialog sheet = show(entry(true), ChooserMode.AppSettings);
        // No tile row in app-settings mode.
        assertEquals(3, sheet.adapter.getItemCount());
        // needsPackage is true, so open goes to the package picker with the action and label
        // instead of starting the setting.
        click(sheet, 1);

        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("android.settings.WIFI_SETTINGS", picker.getStringExtra("action"));
        assertEquals("Wi-Fi", picker.getStringExtra("actionName"));
    }

    @Test
    public void makeShortcutPinsARouterIntentThatRoutesBack() {
        click(show(entry(false), ChooserMode.Settings), 2);

        // Robolectric's ShortcutManager records the pin request, so the first pinned shortcut is
        // the one just made.
        ShortcutInfo pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Wi-Fi", pinned.getShortLabel().toString());
        Intent intent = pinned.getIntent();
        assertEquals(ShortcutRouterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pinned", intent.getStringExtra("source"));
        // The icon name comes from the entry's second constructor argument.
        assertEquals("ic_wifi", intent.getStringExtra("drawable_res_id_name"));
        // The default is true, so reading false proves requires_pkg_name was written from
        // needsPackage.
        assertFalse(intent.getBooleanExtra("requires_pkg_name", true));

        // Feeding the pinned intent back into the router checks the round trip: the router passes
        // action and action_name on to SettingShortcutActivity.
        ShortcutRouterActivity router = Robolectric.buildActivity(ShortcutRouterActivity.class, intent).create().get();
        Intent routed = shadowOf(router).getNextStartedActivity();
        assertEquals(SettingShortcutActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("android.settings.WIFI_SETTINGS", routed.getStringExtra("action"));
        assertEquals("Wi-Fi", routed.getStringExtra("action_name"));
    }

    @Test
    public void makeShortcutWherePinningIsUnsupportedShowsTheToast() {
        // Makes isRequestPinShortcutSupported report false, so the pin request cannot go through.
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        click(show(entry(false), ChooserMode.Settings), 2);

        // The toast text is a literal string here, not a string resource.
        assertEquals("Pin shortcut is not supported.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    private ShortcutItem entry(boolean needsPackage) {
        return new ShortcutItem(R.drawable.icons8_settings, "ic_wifi", "Wi-Fi", "android.settings.WIFI_SETTINGS",
                "Wi-Fi networks", needsPackage, null);
    }

    private ShortcutInfoChooserDialog show(ShortcutItem entry, ChooserMode mode) {
        ShortcutInfoChooserDialog sheet = new ShortcutInfoChooserDialog(0);
        sheet.shortcutInfo = entry;
        sheet.dialogType = mode;
        sheet.bannerAdUnitId = activity.getString(R.string.admob_ad_unit_shortcut_dialog_banner_id);
        // The fields are set before show(), which commits its transaction without running it.
        // idle() then runs the transaction, so the rows exist when this method returns.
        sheet.show(activity.getSupportFragmentManager(), null);
        idle();
        return sheet;
    }

    private static void click(ShortcutInfoChooserDialog sheet, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // positions on screen can be clicked. idle() then runs whatever the click posted.
        sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String titleAt(ShortcutInfoChooserDialog sheet, int position) {
        View row = sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // Reads the row's title view by its id.
        return ((TextView) row.findViewById(R.id.shortcut_info_chooser_item_title_txt)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
