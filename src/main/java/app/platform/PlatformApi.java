/*
 * Static wrappers that each make one Android platform call, so callers reach these newer-SDK
 * methods through a single class.
 */
package app.platform;

import android.app.ActivityManager;
import android.content.pm.ShortcutManager;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.IBinder;
import android.os.ext.SdkExtensions;

import com.google.android.gms.internal.ads.zzgxm;

import java.util.List;

public abstract class PlatformApi {
    public static void init() {
    }

    public static int getExtensionVersion30() {
        // Build.VERSION_CODES.R is API level 30.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getExtensionVersion34() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(zzgxm categories) {
        // The categories become the preferred features, with active scanning turned off.
        return new RouteDiscoveryPreference.Builder(categories, false);
    }

    public static void buildRouteDiscovery(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static List getProcessExitReasons(ActivityManager activityManager, String processName) {
        // A pid of 0 matches every process of the package, and at most one record, the most
        // recent, is returned.
        return activityManager.getHistoricalProcessExitReasons(processName, 0, 1);
    }

    public static List getShortcutList(ShortcutManager shortcutManager) {
        // Only pinned shortcuts are returned.
        return shortcutManager.getShortcuts(ShortcutManager.FLAG_MATCH_PINNED);
    }

    public static void getSuggestedMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }
}
