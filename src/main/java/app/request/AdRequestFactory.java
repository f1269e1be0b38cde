/*
 * Gathers ad helpers used by several screens. The request builders all return a new plain
 * AdRequest. getAdaptiveAdSize turns a pixel width into an anchored adaptive banner size.
 * toggleProgress swaps visibility between a content view and a progress view and fades their
 * alpha.
 */
package app.request;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Builds the ad requests and banner sizes the screens use, and swaps a screen between its content
 * and its progress view. The screens call the request builder under several names; all give the
 * same plain request.
 */
public final class AdRequestFactory {
    private AdRequestFactory() {}

    public static AdRequest build() {
        // Every alias returns a new request; nothing is cached between loads.
        return new AdRequest();
    }

    /**
     * buildAdRequest, create, createAdRequest, newAdRequest and newRequest all just call build().
     */
    public static AdRequest buildAdRequest() {
        return build();
    }

    public static AdRequest create() {
        return build();
    }

    public static AdRequest createAdRequest() {
        return build();
    }

    public static AdRequest newAdRequest() {
        return build();
    }

    public static AdRequest newRequest() {
        return build();
    }

    /**
     * Anchored adaptive banner size for a width in pixels (the SDK takes dp).
     */
    public static AdSize getAdaptiveAdSize(Context context, int widthPx) {
        // Example: 1080 px at density 2.75 gives 392 dp for the size request.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, toDp(context, widthPx));
    }

    private static int toDp(Context context, int px) {
        // The int cast drops the fraction (392.7 becomes 392), so the banner is never wider than
        // the given space.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * With showProgress the content is hidden and the progress view shown; without, the reverse.
     * Each fades over the system's short animation time.
     */
    public static void toggleProgress(Context context, View content, View progress, boolean showProgress) {
        int duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility changes at once; only alpha animates, from whatever alpha each view has now.
        content.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        content.animate().setDuration(duration).alpha(showProgress ? 0f : 1f);
        progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(duration).alpha(showProgress ? 1f : 0f);
    }
}
