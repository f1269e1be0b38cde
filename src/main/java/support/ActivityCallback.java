/*
 * Closes its host activity when the paywall reports either a failure or a close, so a screen that
 * exists only to show the paywall does not stay open behind it.
 */
package support;

import android.app.Activity;

import app.paywall.PaywallListener;

/**
 * Paywall listener of a screen that only hosts the paywall (kind 1, the one kind used): the screen
 * closes once the paywall ends, however it ended.
 */
public final class ActivityCallback implements PaywallListener {
    public final Activity activity;

    /**
     * kind is not stored.
     */
    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        activity.finish();
    }

    @Override
    public void onClosed() {
        activity.finish();
    }
}
