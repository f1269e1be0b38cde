/*
 * Card view that inflates its own ad layout and keeps the native ad view, a background view and a
 * shimmer container as final fields filled once in the constructor. Colour and visibility calls
 * are passed on to the inner views instead of the card itself.
 */
package com.common.commonlib.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdCardView extends CardView {
    public final Context context;
    public final NativeAdView nativeAdView;
    public final View backgroundView;
    public final ShimmerFrameLayout shimmerView;
    /** What the shortcut screens release on destroy: the card's NativeAdView with its ad. */
    public final NativeAdView nativeAdHelper;

    public NativeAdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is attached to this card first, so the findViewById lookups below can find
        // its children.
        inflate(context, R.layout.native_ad_card_view, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        backgroundView = findViewById(R.id.background_view);
        shimmerView = findViewById(R.id.shimmer_view_container);
        // Points at the same object as nativeAdView.
        nativeAdHelper = nativeAdView;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the inner background view changes; the card's own background stays as it was.
        backgroundView.setBackgroundColor(color);
    }

    public void setVisibilityNativeAdView(int visiblity) {
        nativeAdView.setVisibility(visiblity);
    }
}
