/*
 * Holds the premium state as static flags and runs small deferred actions. updatePremium takes
 * customer info, either through refreshEntitlement or straight from a caller. It stores the
 * result, sets every flag alias and, only on a change, asks the tiles to rebind and runs the
 * registered callback. The Context readers go to storage, while the flag readers see memory, which
 * is false until loadPremium or updatePremium runs. An instance pairs an owner with a kind: run()
 * or proceed() dispatches on the kind, and kind 27 acts only through onActivityResult.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.garbevel.quicksettings.R;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

import app.paywall.LoadingCallback;
import app.paywall.PaywallListener;
import app.paywall.RevenueCatInitializer;
import app.qstile.config.BaseTileService;
import app.qstile.config.QsTileManager;
import app.ui.shortcut.ShortcutInfoChooserAdapter;

import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity;

/**
 * Premium state and the small deferred actions the ad and paywall code hands around.
 *
 * <p>Premium means the RevenueCat customer has an active entitlement. It comes only from customer
 * info (updatePremium), is kept in the "AppData" preferences so a fresh process (a tile service) knows it
 * before the first answer, and is mirrored in the static flags under every name the callers read.
 *
 * <p>An instance runs one action, picked by kind: 0 launches the package list's setting for the
 * chosen package, 1 refreshes a tile, 6 launches the chooser's entry, 27 passes a paywall result
 * to a PaywallListener, 30 launches the pinned shortcut screen's shortcut (after its interstitial).
 */
public class AdRequestSource implements Runnable, PaywallResultHandler {
    /**
     * The same preferences file also holds AdUtils's keys and any getFlag/setFlag key.
     */
    public static final String PREFS = "AppData";
    public static final String KEY_PREMIUM = "premium";

    // The same premium flag under each name its readers use.
    public static boolean isPremium;
    public static boolean premium;
    public static boolean showAds;
    public static boolean heroCollapsed;
    public static boolean headerVisible;
    public static boolean skipPaywall;

    /** Application context, set by RevenueCatInitializer before it configures the SDK. */
    public static Context appContext;
    /** Set by RevenueCatInitializer once this state is set up. */
    public static boolean initialized;
    /** Told when the premium state changes (the settings list's hero card). */
    public static Runnable callback;

    /**
     * Cast to the type its kind expects when the action runs; an owner of another type throws
     * ClassCastException there.
     */
    public final Object owner;
    public final int kind;

    public AdRequestSource(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Gives every alias the same value, so any of them reads the same state once this returns.
     */
    public static void apply(boolean value) {
        isPremium = value;
        premium = value;
        showAds = value;
        heroCollapsed = value;
        headerVisible = value;
        skipPaywall = value;
    }

    /** Loads the premium state last stored. */
    public static void loadPremium(Context context) {
        // Defaults to false when nothing is stored, so a new install starts non-premium until
        // customer info arrives.
        apply(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PREMIUM, false));
    }

    /** Takes the premium state from customer info; on a change, tiles and the callback refresh. */
    public static void updatePremium(CustomerInfo customerInfo) {
        // Premium means any active entitlement, whatever its id; an empty active set gives false.
        boolean value = !customerInfo.getEntitlements().getActive().isEmpty();
        // Written on every call, changed or not. appContext must already be set, or this line
        // throws a NullPointerException.
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PREMIUM, value).apply();
        // Compared before apply() overwrites isPremium; after that call the old value is gone.
        boolean changed = value != isPremium;
        apply(value);
        if (changed) {
            QsTileManager.requestAllListeningStates(appContext);
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Reads storage, not memory, so it reflects the last stored value even before loadPremium runs
     * in this process.
     */
    public static boolean isPremium(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PREMIUM, false);
    }

    public static boolean hasAgreement(Context context) {
        return isPremium(context);
    }

    /** Asks the SDK for the customer info, takes it, then runs then (which may be null). */
    public static void refreshEntitlement(Context context, Runnable then) {
        // When the SDK cannot be configured, the method returns without calling then, so a caller
        // waiting on then is never told.
        if (!RevenueCatInitializer.ensureConfigured(context)) {
            return;
        }
        // The lambda runs only when the SDK answers, and updatePremium runs first, so then sees
        // the new flags.
        Purchases.getSharedInstance().getCustomerInfo(customerInfo -> {
            updatePremium(customerInfo);
            if (then != null) {
                then.run();
            }
        });
    }

    public static void refresh(Context context, Runnable then) {
        refreshEntitlement(context, then);
    }

    /** Refreshes the premium state, then tells the callback the state. */
    public static void observeAdState(Activity activity, LoadingCallback callback) {
        // The callback receives the in-memory flag, which updatePremium has just set.
        refreshEntitlement(activity, () -> callback.onLoadingChanged(isPremium));
    }

    public static void setCallback(Runnable callback) {
        AdRequestSource.callback = callback;
    }

    /**
     * Any boolean key in the same file works; a missing key gives false. getFlag(context,
     * KEY_PREMIUM) equals isPremium(context).
     */
    public static boolean getFlag(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setFlag(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public final void proceed() {
        run();
    }

    @Override
    public final void run() {
        // Kinds with no case here, 27 and -1 among them, do nothing.
        switch (kind) {
            case 0: {
                PackageListAdAdapter adapter = (PackageListAdAdapter) owner;
                // The adapter's packageName becomes the intent action, and its query becomes the
                // package part of a "package:" URI; for example, a query of x.y gives package:x.y.
                Intent intent = new Intent(adapter.packageName, Uri.fromParts("package", adapter.query, null));
                // As on the sheet, a setting this device can't open ends in the not-supported toast.
                try {
                    adapter.hostActivity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Kind 1 needs a BaseTileService owner.
            case 1:
                ((BaseTileService) owner).updateTile();
                return;
            case 6: {
                ShortcutInfoChooserAdapter chooser = (ShortcutInfoChooserAdapter) owner;
                // The chooser's current entry is read when the action runs, not when the action
                // was made.
                chooser.launchEntry(chooser.entry);
                return;
            }
            case 30: {
                PinnedShortcutActivity activity = (PinnedShortcutActivity) owner;
                // The shortcut is read from the activity at run time, as in kind 6.
                activity.launchShortcut(activity.shortcutInfo);
                return;
            }
            default:
                return;
        }
    }

    /** Kind 27: a purchase or restore passes on the new customer info; anything else closes. */
    @Override
    public final void onActivityResult(PaywallResult result) {
        // Kind 27 needs a PaywallListener owner, whatever kind the instance was given.
        PaywallListener listener = (PaywallListener) owner;
        // Only a Purchased result forwards customer info; every other result type calls onClosed.
        if (result instanceof PaywallResult.Purchased) {
            listener.onCustomerInfoUpdated(((PaywallResult.Purchased) result).getCustomerInfo());
        } else {
            listener.onClosed();
        }
    }
}
