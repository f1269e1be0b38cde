/*
 * Gives the shortcut bar screen a class name for the premium flags, plus an observer-style
 * refresh.
 */
package billing;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.ads.AdRequestSource;

/**
 * The shortcut bar screen's name for the premium state; premium is AdRequestSource's.
 */
public final class Billing extends AdRequestSource {
    private Billing() {
        super(null, -1);
    }

    /** Refreshes the premium state, then tells the observer the state. */
    public static void observe(Activity activity, Observer<Boolean> observer) {
        // The observer gets premium, which updatePremium has just set; it is never called when the
        // SDK cannot be configured.
        refreshEntitlement(activity, () -> observer.onChanged(premium));
    }
}
