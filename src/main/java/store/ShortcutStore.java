/*
 * Holds the fixed catalogue of settings screens as ENTRIES rows and turns them into ShortcutItem
 * lists, split by whether an entry needs a chosen app. The bar's selection is stored as one keyOf
 * key per slot. defaultShortcuts reads the slots back by matching keys against the candidates,
 * save writes them, and notifyChanged rebuilds the bar through ShortcutBarSetup.
 */
package store;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.garbevel.quicksettings.R;

import java.util.ArrayList;

import app.shortcut.ads.ShortcutItem;
import shortcutbar.ShortcutBarSetup;
import text.TextUtil;

/**
 * The Android settings screens the app offers, and the shortcut bar selection stored in the
 * "AppData" preferences under "shortcut_bar_slot_0".."shortcut_bar_slot_3".
 */
public final class ShortcutStore {

    // One row per entry: label, icon, settings action, description; a component entry adds its
    // package and class; an entry that needs a package launches its action for a chosen app.
    private static final Object[][] ENTRIES = {
            {R.string.st_wifi, R.drawable.ic_st_wifi, "android.settings.WIFI_SETTINGS", R.string.st_wifi_desc},
            {R.string.st_bluetooth, R.drawable.ic_st_bluetooth, "android.settings.BLUETOOTH_SETTINGS", R.string.st_bluetooth_desc},
            {R.string.st_display, R.drawable.ic_st_display, "android.settings.DISPLAY_SETTINGS", R.string.st_display_desc},
            {R.string.st_sound, R.drawable.ic_st_sound, "android.settings.SOUND_SETTINGS", R.string.st_sound_desc},
            {R.string.st_location, R.drawable.ic_st_location, "android.settings.LOCATION_SOURCE_SETTINGS", R.string.st_location_desc},
            {R.string.st_battery_saver, R.drawable.ic_st_battery_saver, "android.settings.BATTERY_SAVER_SETTINGS", R.string.st_battery_saver_desc},
            {R.string.st_date, R.drawable.ic_st_date, "android.settings.DATE_SETTINGS", R.string.st_date_desc},
            {R.string.st_locale, R.drawable.ic_st_locale, "android.settings.LOCALE_SETTINGS", R.string.st_locale_desc},
            {R.string.st_accessibility, R.drawable.ic_st_accessibility, "android.settings.ACCESSIBILITY_SETTINGS", R.string.st_accessibility_desc},
            {R.string.st_developer, R.drawable.ic_st_developer, "android.settings.APPLICATION_DEVELOPMENT_SETTINGS", R.string.st_developer_desc},
            {R.string.st_storage, R.drawable.ic_st_storage, "android.settings.INTERNAL_STORAGE_SETTINGS", R.string.st_storage_desc},
            {R.string.st_device_info, R.drawable.ic_st_device_info, "android.settings.DEVICE_INFO_SETTINGS", R.string.st_device_info_desc},
            {R.string.st_data_usage, R.drawable.ic_st_data_usage, "android.intent.action.MAIN", R.string.st_data_usage_desc,
                    "com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"},
            {R.string.st_app_info, R.drawable.ic_st_app_info, "android.settings.APPLICATION_DETAILS_SETTINGS", R.string.st_app_info_desc, true},
            {R.string.st_overlay, R.drawable.ic_st_overlay, "android.settings.action.MANAGE_OVERLAY_PERMISSION", R.string.st_overlay_desc, true},
            {R.string.st_write_settings, R.drawable.ic_st_write_settings, "android.settings.action.MANAGE_WRITE_SETTINGS", R.string.st_write_settings_desc, true},
    };

    /**
     * Builds one item per row, in ENTRIES order. Row length picks the kind: six fields add a
     * ComponentName from fields 4 and 5, five fields set pinned (needs a package), and four fields
     * are a plain action. packageName gets the icon's resource entry name, which ResourceLookup
     * later turns back into the id.
     */
    public static ArrayList<ShortcutItem> loadAll(Context context) {
        ArrayList<ShortcutItem> list = new ArrayList<>();
        for (Object[] row : ENTRIES) {
            int iconRes = (Integer) row[1];
            // Of the rows shown, only data usage has six fields. It gets the component
            // com.android.settings with class
            // com.android.settings.Settings$DataUsageSummaryActivity.
            ComponentName component = row.length == 6 ? new ComponentName((String) row[4], (String) row[5]) : null;
            list.add(new ShortcutItem(iconRes, context.getResources().getResourceEntryName(iconRes),
                    context.getString((Integer) row[0]), (String) row[2], context.getString((Integer) row[3]),
                    row.length == 5, component)); // a five-field row needs a package
        }
        return list;
    }

    /**
     * The entries that launch without a chosen app: the tile and bar candidates.
     */
    public static ArrayList<ShortcutItem> loadShortcuts(Context context) {
        return select(context, false);
    }

    /**
     * The entries that launch for an app the user chooses.
     */
    public static ArrayList<ShortcutItem> loadForCallingPackage(Context context) {
        return select(context, true);
    }

    /**
     * Filters loadAll by pinned, which holds the needs-package flag, and keeps ENTRIES order. Of
     * the sixteen rows, app info, overlay and write settings go to loadForCallingPackage, and the
     * other thirteen go to loadShortcuts.
     */
    private static ArrayList<ShortcutItem> select(Context context, boolean needsPackage) {
        ArrayList<ShortcutItem> list = new ArrayList<>();
        for (ShortcutItem item : loadAll(context)) {
            if (item.pinned == needsPackage) list.add(item);
        }
        return list;
    }

    public static String keyOf(ShortcutItem item) {
        // A component entry is keyed by its flattened package/class pair, because its action
        // android.intent.action.MAIN is generic. Every other entry is keyed by its settings
        // action, for example android.settings.WIFI_SETTINGS. Saved slots compare against these
        // strings, so changing them orphans stored selections.
        return item.hasComponent() ? item.component.flattenToString() : item.className;
    }

    /**
     * The saved bar selection in slot order, or the first four candidates when none is saved.
     */
    public static ArrayList<ShortcutItem> defaultShortcuts(Context context) {
        // Only non-package entries are candidates, so a saved key for a needs-package entry
        // matches nothing and is dropped.
        ArrayList<ShortcutItem> candidates = loadShortcuts(context);
        SharedPreferences prefs = context.getSharedPreferences("AppData", Context.MODE_PRIVATE);
        // Whether slot 0 exists decides if a selection was saved at all. save removes slot 0 when
        // the selection is empty, so an emptied bar falls back to these defaults. With thirteen
        // candidates, the sublist of four is always in range.
        if (!prefs.contains(TextUtil.concat(0, "shortcut_bar_slot_"))) {
            return new ArrayList<>(candidates.subList(0, 4));
        }
        ArrayList<ShortcutItem> list = new ArrayList<>();
        // Walks the slots in order and keeps the first candidate whose key matches. A missing slot
        // (null) or an unknown key is skipped, so the result can hold fewer than four. For
        // example, slots WIFI, missing, BLUETOOTH give two items. The same key in two slots adds
        // that item twice.
        for (int i = 0; i < 4; i++) {
            String key = prefs.getString(TextUtil.concat(i, "shortcut_bar_slot_"), null);
            for (ShortcutItem item : candidates) {
                if (keyOf(item).equals(key)) {
                    list.add(item);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Writes slot i with the key of selected[i] for i from 0 to 3, and removes slots past the
     * list's end so a shorter selection leaves no stale slots. Items past the fourth are ignored.
     * One editor and one apply keep the four slot writes together.
     */
    public static void save(Context context, ArrayList<ShortcutItem> selected) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < 4; i++) {
            String key = TextUtil.concat(i, "shortcut_bar_slot_");
            if (i < selected.size()) {
                editor.putString(key, keyOf(selected.get(i)));
            } else {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Posts the bar again with the saved selection, or removes it when the bar is off.
     */
    public static void notifyChanged(Context context) {
        // The bar reads the slots back through defaultShortcuts, so call this after save. apply
        // has already updated the in-memory preferences that prepare reads.
        ShortcutBarSetup.prepare(context);
    }
}
