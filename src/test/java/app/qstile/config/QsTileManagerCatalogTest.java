/*
 * Robolectric tests for three things. QsTileManager stores and restores tiles by the keys
 * ShortcutStore.keyOf produces. Needs-package entries are found by key but are never offered as
 * tile candidates. ShortcutItem survives a parcel round trip. The tests write to the shared
 * AppData preferences through QsTileManager and Prefs.
 */
package app.qstile.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import app.shortcut.ads.ShortcutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import prefs.Prefs;
import reslookup.ResourceLookup;
import store.ShortcutStore;

@RunWith(RobolectricTestRunner.class)
public class QsTileManagerCatalogTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void everyTileCandidateComesBackFromItsSlot() {
        ArrayList<ShortcutItem> candidates = ShortcutStore.loadShortcuts(app);
        boolean sawComponent = false;
        for (int i = 0; i < candidates.size(); i++) {
            ShortcutItem item = candidates.get(i);
            // The six slots are reused in turn. With thirteen candidates, the eighth (i = 7) goes
            // to slot 1 and overwrites the second, which was already checked.
            QsTileManager.setTileInSlot(app, ShortcutStore.keyOf(item), i % 6);
            ShortcutItem back = QsTileManager.getTileForSlot(app, i % 6);
            assertEquals(item.label, back.label);
            assertEquals(item.className, back.className);
            assertEquals(item.component, back.component);
            // Slot tiles come back as candidates, so none needs a package.
            assertFalse(back.pinned);
            // The stored icon name resolves to the icon the tile shows.
            assertEquals(item.iconRes, ResourceLookup.getResId(app, back.packageName));
            sawComponent |= back.hasComponent();
        }
        // Proves the data-usage component entry was among the round trips, which covers keyOf's
        // flattened-component branch.
        assertTrue(sawComponent);
    }

    @Test
    public void clearedEmptyOrUnknownSlotIsUnset() {
        QsTileManager.setTileInSlot(app, "android.settings.WIFI_SETTINGS", 2);
        assertNotNull(QsTileManager.getTileForSlot(app, 2));
        // Null removes the slot's key entirely rather than storing an empty value.
        QsTileManager.setTileInSlot(app, null, 2);
        assertFalse(app.getSharedPreferences("AppData", 0).contains("qs_tile_slot_2"));
        assertNull(QsTileManager.getTileForSlot(app, 2));
        // An empty stored key reads as unset, just like a missing one.
        Prefs.putString(app, "qs_tile_slot_3", "");
        assertNull(QsTileManager.getTileForSlot(app, 3));
        // A key that names no entry is stored but reads back as unset.
        QsTileManager.setTileInSlot(app, "android.settings.NO_SUCH_SCREEN", 4);
        assertNull(QsTileManager.getTileForSlot(app, 4));
        assertEquals(-1, ResourceLookup.getResId(app, "no_such_icon"));
    }

    @Test
    public void needsPackageEntryIsFoundByKeyButIsNoTileCandidate() {
        ArrayList<String> candidateKeys = new ArrayList<>();
        for (ShortcutItem item : ShortcutStore.loadShortcuts(app)) candidateKeys.add(ShortcutStore.keyOf(item));
        ArrayList<ShortcutItem> needsPackage = ShortcutStore.loadForCallingPackage(app);
        assertFalse(needsPackage.isEmpty());
        for (ShortcutItem item : needsPackage) {
            // These keys are settings actions, for example
            // android.settings.APPLICATION_DETAILS_SETTINGS. findTileByName resolves them even
            // though loadShortcuts leaves them out.
            String key = ShortcutStore.keyOf(item);
            assertTrue(item.pinned);
            assertFalse(candidateKeys.contains(key));
            assertEquals(item.label, QsTileManager.findTileByName(app, key).label);
        }
    }

    @Test
    public void shortcutReadsBackFromParcelInWriteOrder() {
        ShortcutItem item = null;
        // Takes the last item with a component, the data-usage entry, so the parcelled
        // ComponentName is exercised.
        for (ShortcutItem each : ShortcutStore.loadAll(app)) if (each.hasComponent()) item = each;
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds to the start, since writing leaves the position at the end, where reading would
        // find nothing.
        parcel.setDataPosition(0);
        ShortcutItem back = ShortcutItem.CREATOR.createFromParcel(parcel);
        // back already holds the values it read, so the parcel can return to the pool before the
        // checks.
        parcel.recycle();
        assertEquals(item.iconRes, back.iconRes);
        assertEquals(item.packageName, back.packageName);
        assertEquals(item.label, back.label);
        assertEquals(item.className, back.className);
        assertEquals(item.intentAction, back.intentAction);
        assertEquals(item.pinned, back.pinned);
        assertEquals(item.component, back.component);
    }
}
