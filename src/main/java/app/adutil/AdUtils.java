/*
 * Decides whether ads may be shown, always from the premium state in AdRequestSource. Each check
 * is just that state negated: some read the in-memory flag and the Context ones read storage. Its
 * other helpers hand out fresh ad requests, record when a full-screen ad was shown and move pinned
 * shortcuts onto the router activity once.
 */
package app.adutil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdRequestSource;
import app.request.AdRequestFactory;

/**
 * Whether ads may be shown: only while the user is not premium. The checks without a Context read
 * the premium flag held in memory; the ones with a Context read the stored state, so they also hold
 * in a fresh process. Also home of the pinned-shortcut migration.
 */
public final class AdUtils {
    /** The version the pinned-shortcut migration stores once done (MainActivity compares it). */
    public static final int PINNED_SHORTCUT_MIGRATION_VERSION = 20261019;

    private AdUtils() {}

    /**
     * Reads the in-memory flag, so before loadPremium or updatePremium runs in this process it
     * returns true.
     */
    public static synchronized boolean isAdEnabled() {
        return !AdRequestSource.isPremium;
    }

    /**
     * All of these aliases return isAdEnabled() and read memory, unlike the Context overloads
     * below.
     */
    public static boolean isAdsEnabled() {
        return isAdEnabled();
    }

    public static boolean isEnabled() {
        return isAdEnabled();
    }

    public static boolean shouldShowAds() {
        return isAdEnabled();
    }

    public static boolean canShowAdsNow() {
        return isAdEnabled();
    }

    /**
     * Reads the stored state, so a new install with nothing stored gives true.
     */
    public static boolean canShowAds(Context context) {
        return !AdRequestSource.isPremium(context);
    }

    public static boolean shouldShowAds(Context context) {
        return canShowAds(context);
    }

    /** No consent form is asked for here, so a request may go out whenever ads are allowed. */
    public static boolean canRequestAds(Context context) {
        return canShowAds(context);
    }

    /**
     * Each call returns a new request from AdRequestFactory.build; nothing is shared between
     * loads.
     */
    public static AdRequest createAdRequest() {
        return AdRequestFactory.build();
    }

    public static AdRequest newAdRequest() {
        return AdRequestFactory.build();
    }

    /** Stores when a full-screen ad was last shown ("AppData" key last_full_screen_ad_shown). */
    public static void recordAdShown(Context context) {
        // Each call overwrites the value with wall-clock milliseconds, written asynchronously
        // through apply().
        context.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit()
                .putLong("last_full_screen_ad_shown", System.currentTimeMillis()).apply();
    }

    /**
     * Points every pinned shortcut that does not yet go through ShortcutRouterActivity as a "pinned"
     * source at the router, keeping its extras, then stores the migration version. API 26+.
     */
    public static void migratePinnedShortcuts(Context context) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> updated = new ArrayList<>();
        for (ShortcutInfo pinned : manager.getPinnedShortcuts()) {
            Intent old = pinned.getIntent();
            // Shortcuts with no intent are skipped. So are those already marked "pinned", so
            // running the migration again leaves them alone.
            if (old == null || "pinned".equals(old.getStringExtra("source"))) {
                continue;
            }
            Intent intent = new Intent(context, ShortcutRouterActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            // Only the old intent's extras are copied, not its action, component or data, so
            // whatever the router needs must be in the extras. The "source" extra is set
            // afterwards, so it overrides any old value.
            intent.putExtras(old);
            intent.putExtra("source", "pinned");
            // Reusing the pinned shortcut's id is what makes updateShortcuts act on that existing
            // shortcut.
            updated.add(new ShortcutInfo.Builder(context, pinned.getId()).setIntent(intent).build());
        }
        // The update call is skipped when no shortcut needed rewriting.
        if (!updated.isEmpty()) {
            manager.updateShortcuts(updated);
        }
        SharedPreferences prefs = context.getSharedPreferences("AppData", Context.MODE_PRIVATE);
        // The version is stored even when no shortcut was rewritten.
        prefs.edit().putInt("pinned_shortcut_migrated_version", PINNED_SHORTCUT_MIGRATION_VERSION).apply();
    }
}
