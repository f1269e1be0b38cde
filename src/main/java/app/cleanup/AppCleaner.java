/*
 * Inverts AdUtils's stored-state ad check under the names the ad code calls. It also holds the
 * empty release step run when a full-screen ad's callbacks are dropped.
 */
package app.cleanup;

import android.content.Context;

import app.adutil.AdUtils;

/**
 * The ad-free checks the list adapters and shortcut screens make before loading an ad (under
 * several names), and the step run when a full-screen ad's callbacks are released.
 */
public final class AppCleaner {
    private AppCleaner() {}

    /** True while the user is premium, so no ad is loaded. */
    public static boolean isAdFree(Context context) {
        // Reads storage through AdUtils, so it holds in a new process. With nothing stored it is
        // false and ads load.
        return !AdUtils.canShowAds(context);
    }

    /**
     * isCleaning and isEnabled are plain aliases of isAdFree.
     */
    public static boolean isCleaning(Context context) {
        return isAdFree(context);
    }

    public static boolean isEnabled(Context context) {
        return isAdFree(context);
    }

    /**
     * Run after a full-screen ad's callbacks are released. The app keeps nothing else for a
     * full-screen ad (the ad itself is dropped by its owner), so there is nothing more to clear.
     */
    public static void clean(Context context) {
    }
}
