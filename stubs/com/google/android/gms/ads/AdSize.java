// Stand-in for the Google Mobile Ads SDK's AdSize: a width and height in dp, and the anchored
// adaptive banner size (the full given width; height 15% of the screen height, kept within
// 50..90 dp, as the SDK documents it).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    public final int width;
    public final int height;

    /**
     * No size check here, while the SDK's constructor rejects invalid widths and heights.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        return new AdSize(widthDp, Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f))));
    }
}
