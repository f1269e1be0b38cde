/*
 * Static helpers over the private "AppData" preferences file, which ShortcutStore and the tests
 * also read directly. A missing int key reads as 0. Writes go through apply, so they update the
 * in-memory values at once and reach disk later.
 */
package prefs;

import android.content.Context;

/**
 * Reads and writes the app's "AppData" preferences.
 */
public final class Prefs {

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences("AppData", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
