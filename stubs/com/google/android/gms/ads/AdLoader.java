// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads). A load never fills: the
// builder's AdListener gets onAdFailedToLoad and the native-ad callback is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import adclient.InternalAdLoader;

public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;

    protected AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the SDK, the request, the native-ad options and the native-ad listener are
        // ignored; only the AdListener hears of the load.
        NoFill.report(adUnitId, adListener);
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        NativeAdOptions nativeAdOptions;
        AdListener adListener;
        /** The SDK's internal binder, which takes the native-ad options. */
        public final InternalAdLoader internalLoader = new InternalAdLoader();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
