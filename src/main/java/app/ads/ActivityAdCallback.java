/*
 * Turns ad lifecycle events into work on the activity's UI thread, then forwards each event to the
 * callback delegate passed to the constructor. Shown and dismissed events post a CallbackRunnable
 * that updates the scheduler, with mode 0 for shown and 1 for dismissed. An error posts an
 * ErrorFallbackRunnable built from the activity, package name, referrer and extras held here.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import scheduling.AdScheduler;
import callbacks.AdCallbackDelegate;
import listeners.AdListener;

public final class ActivityAdCallback extends AdRequestBuilder {

    public final Activity activity;
    public final String packageName;
    public final String referrer;
    public final HashMap extras;
    public final AdScheduler scheduler;

    public ActivityAdCallback(AdScheduler scheduler, AdCallbackDelegate defaultAdCallback, Activity activity, String packageName, String referrer, HashMap extras) {
        // The base class keeps this as its delegate, and its onShown, onDismissed and onError cast
        // it back to AdCallbackDelegate.
        super(defaultAdCallback);
        this.activity = activity;
        this.packageName = packageName;
        this.referrer = referrer;
        this.extras = extras;
        this.scheduler = scheduler;
    }

    @Override
    public final void onDismissed(Bundle bundle) {
        ActivityAdCallback adCallback = this;
        // The runnable is posted before the event is forwarded. runOnUiThread runs it at once when
        // already on the UI thread; otherwise it runs after the forwarded call.
        this.activity.runOnUiThread(new CallbackRunnable(adCallback, 1));
        super.onDismissed(bundle);
    }

    @Override
    public final void onError(Bundle bundle) {
        ActivityAdCallback adCallback = this;
        this.activity.runOnUiThread(new ErrorFallbackRunnable(adCallback, adCallback.activity, adCallback.packageName, adCallback.referrer, adCallback.extras));
        super.onError(bundle);
    }

    @Override
    public final void onShown(Bundle bundle) {
        ActivityAdCallback adCallback = this;
        this.activity.runOnUiThread(new CallbackRunnable(adCallback, 0));
        super.onShown(bundle);
    }

    // This callback builds no request: it holds no listener or ad unit, and the builder steps
    // return it unchanged.
    @Override
    public final void setListener(AdListener adListener) {
    }

    @Override
    public final AdRequestBuilder withDefaults() {
        return this;
    }

    @Override
    public final String getAdUnit() {
        return null;
    }

    @Override
    public final AdRequestBuilder getSelf() {
        return this;
    }
}
