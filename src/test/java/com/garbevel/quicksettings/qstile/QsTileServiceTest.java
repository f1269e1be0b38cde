/*
 * Checks the Quick Settings tile services for two slots: how each renders its Tile, how it records
 * whether it is in the panel, and what its click launches. The click's target is recovered from
 * the PendingIntent the service registered, by looking it up again in launched() with the same
 * request code and target class. QsTileService1 serves slot 0 and QsTileService3 serves slot 2.
 * Slot assignments go through QsTileManager into the same "AppData" preferences that the
 * assertions read.
 */
package com.garbevel.quicksettings.qstile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.service.quicksettings.Tile;

import androidx.test.core.app.ApplicationProvider;

import app.qstile.config.QsTileManager;

import app.shortcut.ads.ShortcutItem;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;
import com.revenuecat.purchases.Purchases;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.ShortcutStore;
import app.paywall.FreshBilling;

@RunWith(RobolectricTestRunner.class)
public class QsTileServiceTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = app.getSharedPreferences("AppData", 0);

    /** The intent the tile's click put into its PendingIntent (request code 7200 + slot). */
    private Intent launched(Class<?> target, int slot) {
        // FLAG_NO_CREATE returns the existing PendingIntent that matches both the request code and
        // the intent (extras ignored), or null. A null therefore means the service never built one
        // for that target and slot; for example, slot 2 uses 7200 + 2 = 7202.
        PendingIntent pi = PendingIntent.getActivity(app, 7200 + slot, new Intent(app, target),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(pi);
        // The saved intent still carries the extras the service put in, such as slot_index.
        return shadowOf(pi).getSavedIntent();
    }

    @Test
    public void unsetSlotAsksForSetUpAndClickOpensSetupForTheSlot() {
        QsTileService1 service = Robolectric.buildService(QsTileService1.class).create().get();
        service.onStartListening();
        Tile tile = service.getQsTile();
        assertEquals(app.getString(R.string.qs_tile_label_unset), tile.getLabel());
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
        assertEquals(app.getString(R.string.qs_tile_subtitle_tap_to_set_up), tile.getSubtitle());
        // Listening alone marks slot 0 as added, since the tile is showing in the panel.
        assertTrue(prefs.getBoolean("qs_tile_added_0", false));

        service.onClick();
        Intent intent = launched(QsTileConfigActivity.class, 0);
        assertEquals(0, intent.getIntExtra("slot_index", -1));
        service.onTileRemoved();
        // The default here is true, so reading false proves the flag was written as false rather
        // than removed.
        assertFalse(prefs.getBoolean("qs_tile_added_0", true));
    }

    @Test
    public void assignedSlotIsLockedUntilPremiumThenLaunchesItsShortcut() {
        ShortcutItem item = ShortcutStore.loadShortcuts(app).get(0);
        QsTileManager.setTileInSlot(app, ShortcutStore.keyOf(item), 2);
        QsTileService3 service = Robolectric.buildService(QsTileService3.class).create().get();
        // onTileAdded also renders the tile and sets the added flag for slot 2.
        service.onTileAdded();
        Tile tile = service.getQsTile();
        assertEquals(item.label, tile.getLabel());
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
        assertEquals(app.getString(R.string.qs_tile_subtitle_premium), tile.getSubtitle());
        assertTrue(prefs.getBoolean("qs_tile_added_2", false));
        service.onClick();
        assertEquals(2, launched(QsTileConfigActivity.class, 2).getIntExtra("slot_index", -1));

        // A purchase (the stand-in's test call) makes the entitlement active; listening picks it up.
        Purchases.getSharedInstance().grantEntitlement("premium");
        // The same Tile object is checked again, so listening updates it in place once the
        // entitlement is active.
        service.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
        assertEquals(null, tile.getSubtitle());
        service.onClick();
        Intent intent = launched(ShortcutRouterActivity.class, 2);
        assertEquals("tile", intent.getStringExtra("source"));
        // The router receives the shortcut's className as its action and its label as action_name,
        // tagged with source "tile".
        assertEquals(item.className, intent.getStringExtra("action"));
        assertEquals(item.label, intent.getStringExtra("action_name"));
    }
}
