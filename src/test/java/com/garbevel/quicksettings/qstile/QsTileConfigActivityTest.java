/*
 * Drives QsTileConfigActivity under Robolectric and checks both its views and the slot assignments
 * it writes to the "AppData" preferences. In those preferences, qs_tile_slot_N holds a shortcut
 * key and qs_tile_added_N marks a tile as present in the panel. Each test seeds slots through
 * QsTileManager.setTileInSlot or launch extras, starts the activity with start(), and acts through
 * tapRow() or button clicks. key(i) and shortcuts.get(i) always name the same ShortcutStore entry.
 * Preferences persist across activity starts within one test, and the preselect test relies on
 * that.
 */
package com.garbevel.quicksettings.qstile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.qstile.config.QsTileManager;
import app.qstile.config.StateConsumer;

import app.shortcut.ads.ShortcutItem;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

import store.ShortcutStore;
import app.paywall.FreshBilling;

@RunWith(RobolectricTestRunner.class)
public class QsTileConfigActivityTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The assertions read slot keys from this file by name, so they pass only if the activity and
     * QsTileManager write to this same "AppData" file; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("AppData", 0);
    /**
     * Tests index up to shortcuts.get(6), so the store must yield at least seven entries. JUnit
     * builds a fresh instance, and so a fresh list, for every test method.
     */
    private final ArrayList<ShortcutItem> shortcuts = ShortcutStore.loadShortcuts(app);

    private String key(int i) {
        return ShortcutStore.keyOf(shortcuts.get(i));
    }

    /**
     * Passing null starts the activity with no extras, so it picks its slot by itself. setup()
     * runs create, start and resume before returning the instance.
     */
    private QsTileConfigActivity start(Intent extras) {
        Intent intent = new Intent(app, QsTileConfigActivity.class);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(QsTileConfigActivity.class, intent).setup().get();
    }

    /** Taps the picker row of the shortcut with the given key. */
    private static void tapRow(QsTileConfigActivity activity, String key) {
        // If the key is not among availableTiles, pos stays -1, no holder is found and the click
        // throws, failing the test. With duplicate keys the last match wins.
        int pos = -1;
        for (int i = 0; i < activity.availableTiles.size(); i++) {
            if (key.equals(ShortcutStore.keyOf(activity.availableTiles.get(i)))) pos = i;
        }
        RecyclerView list = activity.binding.recyclerView;
        list.scrollToPosition(pos);
        // Measuring and laying out at a fixed 1080 by 1920 makes the list bind its rows after the
        // scroll, so the holder at pos exists; without this the lookup can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void assigningAndClearingASlotStoresAndShowsIt() {
        Intent extras = new Intent().putExtra("slot_index", 1);
        QsTileConfigActivity activity = start(extras);
        assertEquals(1, activity.selectedSlot);
        // No slot is filled yet, so there is nothing to add and the add button starts disabled.
        assertFalse(activity.binding.addButton.isEnabled());
        // Not premium: the banner offers the upgrade.
        assertEquals(View.VISIBLE, activity.binding.premiumBanner.getVisibility());

        tapRow(activity, key(0));
        // The tap stores the shortcut's key under the selected slot, here 1, and the slot view
        // shows its label.
        assertEquals(key(0), prefs.getString("qs_tile_slot_1", null));
        assertEquals(shortcuts.get(0).label, activity.binding.slot1.label.getText().toString());
        assertTrue(activity.binding.addButton.isEnabled());
        assertTrue(activity.binding.clearButton.isEnabled());

        // Marking slot 1 as added before clearing is what makes the clear show the manual-removal
        // toast below.
        prefs.edit().putBoolean("qs_tile_added_1", true).apply();
        activity.binding.clearButton.performClick();
        assertFalse(prefs.contains("qs_tile_slot_1"));
        assertNull(activity.slots[1]);
        assertEquals("+", activity.binding.slot1.label.getText().toString());
        // The tile is still in the panel, so the user is asked to remove it there.
        assertEquals(app.getString(com.garbevel.quicksettings.R.string.toast_qs_tile_remove_manually),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutMovedToAnotherSlotKeepsOneSlot() {
        QsTileManager.setTileInSlot(app, key(2), 2);
        QsTileConfigActivity activity = start(null);
        // Clicking a slot's root view selects that slot; slot4 maps to index 4.
        activity.binding.slot4.root.performClick();
        assertEquals(4, activity.selectedSlot);
        tapRow(activity, key(2));
        // The shortcut already sat in slot 2, so assigning it to slot 4 moves it: slot 2 is gone
        // from both the preferences and activity.slots, and one shortcut never holds two slots.
        assertFalse(prefs.contains("qs_tile_slot_2"));
        assertEquals(key(2), prefs.getString("qs_tile_slot_4", null));
        assertNull(activity.slots[2]);
        assertEquals(4, activity.findSlot(shortcuts.get(2)));
    }

    @Test
    public void preselectedShortcutGoesIntoTheFirstEmptySlot() {
        QsTileManager.setTileInSlot(app, key(0), 0);
        QsTileConfigActivity activity = start(new Intent().putExtra("preselect_shortcut_key", key(3)));
        // Slot 0 is taken, so the first empty slot is 1, and that slot also becomes selected.
        assertEquals(key(3), prefs.getString("qs_tile_slot_1", null));
        assertEquals(1, activity.selectedSlot);

        // A preselected shortcut that already has a slot just selects it.
        activity = start(new Intent().putExtra("preselect_shortcut_key", key(0)));
        assertEquals(0, activity.findSlot(shortcuts.get(0)));
        assertEquals(0, activity.selectedSlot);
        // Slot 1 still holds key(3) from the first start, so a second placement of key(0) would
        // have landed in slot 2. Its absence shows that nothing was written.
        assertFalse(prefs.contains("qs_tile_slot_2"));
    }

    @Test
    public void preselectWithAllSixSlotsFullChangesNoSlot() {
        // Fills slots 0 through 5, which leaves key(6) with no free slot.
        for (int i = 0; i < 6; i++) QsTileManager.setTileInSlot(app, key(i), i);
        QsTileConfigActivity activity = start(new Intent().putExtra("preselect_shortcut_key", key(6)));
        for (int i = 0; i < 6; i++) assertEquals(key(i), prefs.getString("qs_tile_slot_" + i, null));
        assertEquals(-1, activity.findSlot(shortcuts.get(6)));
        // With no slot to take, the selection is STATIC_MARKER rather than a slot index.
        assertEquals(QsTileConfigActivity.STATIC_MARKER, activity.selectedSlot);
    }

    @Test
    public void tilePreferencesOpenTheTilesSlotWhichSurvivesRecreation() {
        // The QS_TILE_PREFERENCES action names the tile's service in EXTRA_COMPONENT_NAME.
        // QsTileService4 maps to slot 3 because the services are numbered from 1 and the slots
        // from 0.
        Intent intent = new Intent("android.service.quicksettings.action.QS_TILE_PREFERENCES")
                .setClass(app, QsTileConfigActivity.class)
                .putExtra(Intent.EXTRA_COMPONENT_NAME, new ComponentName(app, QsTileService4.class));
        ActivityController<QsTileConfigActivity> controller =
                Robolectric.buildActivity(QsTileConfigActivity.class, intent).setup();
        assertEquals(3, controller.get().selectedSlot);
        controller.get().binding.slot5.root.performClick();
        // Recreation delivers the same intent, which would select 3 again. Getting 5 shows the
        // user's selection is kept across recreation rather than derived again from the intent.
        controller.recreate();
        assertEquals(5, controller.get().selectedSlot);
    }

    @Test
    public void addAllWithoutPremiumOpensThePaywall() {
        QsTileManager.setTileInSlot(app, key(0), 0);
        QsTileConfigActivity activity = start(null);
        // Slot 0 is filled, so the button is enabled. Without premium the click records
        // pendingAddAll and opens PaywallActivity.
        activity.binding.addButton.performClick();
        assertTrue(activity.pendingAddAll);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addedTileResultsAreCountedAndMarkTheSlot() {
        QsTileManager.setTileInSlot(app, key(0), 3);
        // The entitlement is granted before start(), so the activity sees premium when it is
        // created and hides the banner.
        Purchases.getSharedInstance().grantEntitlement("premium");
        QsTileConfigActivity activity = start(null);
        assertEquals(View.GONE, activity.binding.premiumBanner.getVisibility());
        // The system answers the add request for slot 3 with "tile added" (2).
        activity.viewModel.items.clear();
        // StateConsumer is built for slot 3 and is fed the result code directly, in the way the
        // system would deliver it.
        new StateConsumer(activity.viewModel, app, 3).accept(2);
        assertTrue(prefs.getBoolean("qs_tile_added_3", false));
        assertEquals(1, activity.viewModel.selectedIndex);
        assertEquals(app.getString(com.garbevel.quicksettings.R.string.toast_qs_tile_added_count, 1),
                ShadowToast.getTextOfLatestToast());
        // With every filled slot marked added, add-all asks for nothing.
        activity.binding.addButton.performClick();
        assertEquals(app.getString(com.garbevel.quicksettings.R.string.toast_qs_tile_already),
                ShadowToast.getTextOfLatestToast());
    }
}
