/*
 * Turns the bundled tab-separated catalog into AppInfo objects for one platform. Icon and title
 * names are resolved to resources of this package at read time.
 */
package com.renmebex.findmoreapps.apps;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.garbevel.quicksettings.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the app catalog shipped as res/raw/app_catalog.tsv. Each line holds, tab separated: the
 * platform, the AppType name, the priority, the icon drawable name, the title string name, the
 * package name and the lowest API level (0 for none). Lines starting with '#' are comments.
 */
public final class AppRepository {

    /**
     * The entries of the given platform that this device's API level can run, in file order.
     */
    public static ArrayList<AppInfo> loadApps(Context context, int platform) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        ArrayList<AppInfo> apps = new ArrayList<>();
        // try-with-resources closes the reader, and with it the raw resource stream, on every
        // path, including exceptions.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(R.raw.app_catalog), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // split drops trailing empty fields, so a line whose last field is empty ends up
                // shorter than seven and f[6] throws ArrayIndexOutOfBoundsException.
                String[] f = line.split("\t");
                // The platform is checked first, so a line for another platform never has its API
                // field parsed. For example, a minimum of 26 on an API 24 device skips the line.
                // Non-numeric fields throw NumberFormatException.
                if (Integer.parseInt(f[0]) != platform || Build.VERSION.SDK_INT < Integer.parseInt(f[6])) {
                    continue;
                }
                // getIdentifier returns 0 for an unknown name, so a missing drawable yields icon 0
                // rather than an error.
                int icon = resources.getIdentifier(f[3], "drawable", packageName);
                // An unknown string name also gives 0, and getString(0) then throws
                // Resources.NotFoundException.
                String title = resources.getString(resources.getIdentifier(f[4], "string", packageName));
                // AppType.valueOf needs the exact constant name, with matching case; anything else
                // throws IllegalArgumentException.
                apps.add(new AppInfo(title, f[5], icon, AppType.valueOf(f[1]), Integer.parseInt(f[2])));
            }
        } catch (IOException e) {
            // Read failures become unchecked, so callers never receive a partial list.
            throw new IllegalStateException("App catalog unreadable", e);
        }
        return apps;
    }
}
