/*
 * Maps Quick Settings tile slots to stored shortcuts and to the services backing them. A slot's
 * chosen shortcut is kept in preferences under a per-slot key; getTileForSlot reads that key and
 * resolves it with findTileByName by scanning every stored shortcut for a matching key.
 * setTileInSlot writes or removes the key, setTileAdded records a per-slot flag, and
 * requestAllListeningStates asks the system to refresh every slot's service.
 */
package app.qstile.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.service.quicksettings.TileService;
import android.util.Log;

import app.shortcut.ads.ShortcutItem;

import store.ShortcutStore;

import prefs.Prefs;

import com.garbevel.quicksettings.qstile.QsTileService1;
import com.garbevel.quicksettings.qstile.QsTileService2;
import com.garbevel.quicksettings.qstile.QsTileService3;
import com.garbevel.quicksettings.qstile.QsTileService4;
import com.garbevel.quicksettings.qstile.QsTileService5;
import com.garbevel.quicksettings.qstile.QsTileService6;

import text.TextUtil;

/**
 * Stateless helpers for Quick Settings Tile slots and listening state.
 *
 * <p>6 tile slots are backed by the 6 {@link android.service.quicksettings.TileService}
 * subclasses listed below.
 */
public abstract class QsTileManager {

    /**
     * Index in this array is the slot number; requestAllListeningStates loops over a fixed 6, so
     * adding or removing a service requires changing that bound too.
     */
    public static final Class<?>[] tileServices = {
            QsTileService1.class, // slot 0
            QsTileService2.class, // slot 1
            QsTileService3.class, // slot 2
            QsTileService4.class, // slot 3
            QsTileService5.class, // slot 4
            QsTileService6.class, // slot 5
    };

    /* ------------------------------------------------------------------ */
    /* Tile lookup / slot mapping                                          */
    /* ------------------------------------------------------------------ */

    public static ShortcutItem getTileForSlot(ContextWrapper context, int slot) {
        // The key is built by TextUtil.concat from the slot and the "qs_tile_slot_" prefix and
        // read from the "AppData" preferences file.
        String key = TextUtil.concat(slot, "qs_tile_slot_");
        String tileName = context.getSharedPreferences("AppData", Context.MODE_PRIVATE).getString(key, null);
        // An empty stored name is treated like a missing one, so the lookup below returns null
        // without loading shortcuts.
        if (tileName == null || tileName.isEmpty()) tileName = null;
        return findTileByName(context, tileName);
    }

    public static ShortcutItem findTileByName(ContextWrapper context, String target) {
        if (target == null) return null;
        // Linear scan over every stored shortcut; the first one whose store key equals the name
        // wins, and no match gives null.
        for (Object o : ShortcutStore.loadAll(context)) {
            ShortcutItem tile = (ShortcutItem) o;
            if (target.equals(ShortcutStore.keyOf(tile))) return tile;
        }
        return null;
    }

    public static void setTileInSlot(Context context, String tileName, int slot) {
        // Passing null clears the slot instead of storing a null string.
        if (tileName == null) {
            Prefs.remove(context, "qs_tile_slot_" + slot);
        } else {
            Prefs.putString(context, "qs_tile_slot_" + slot, tileName);
        }
    }

    /* ------------------------------------------------------------------ */
    /* Listening-state helpers                                             */
    /* ------------------------------------------------------------------ */

    /** Ask the system to request the listening state of all 6 TileServices. */
    public static void requestAllListeningStates(Context context) {
        for (int i = 0; i < 6; i++) {
            // Each slot is wrapped separately so one failing service is logged and the remaining
            // slots are still requested.
            try {
                TileService.requestListeningState(
                        context, new ComponentName(context, tileServices[i]));
            } catch (Exception e) {
                Log.w("QsTileManager", "requestListeningState failed for slot " + i, e);
            }
        }
    }

    public static void setTileAdded(Context context, int slot, boolean added) {
        Prefs.putBoolean(context, "qs_tile_added_" + slot, added);
    }
}
