/*
 * Reports, from stored state, whether the user is premium, which lets a shortcut screen skip its
 * ad card.
 */
package appcheck;

import android.content.Context;

import app.ads.AdRequestSource;

/**
 * Whether a shortcut screen may skip its card: a premium user sees no ads, so a shortcut that needs
 * no package is launched straight away.
 */
public final class AppChecker {

    public static boolean isRestricted(Context context) {
        // Reads storage, so it holds in a new process; with nothing stored it returns false.
        return AdRequestSource.isPremium(context);
    }
}
