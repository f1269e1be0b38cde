// Stand-in for the Google Mobile Ads SDK's internal NativeAdOptionsParcel (zzbmk): the native-ad
// options as the SDK passes them on.
package com.google.android.gms.internal.ads;

import adclient.AdOptionsListener;

/**
 * The SDK's class is a Parcelable sent over the binder; this stub is only a field holder and
 * cannot be written to a Parcel.
 */
public final class zzbmk {
    public final int versionCode;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final AdOptionsListener videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGestureDirection;
    public final boolean enableCustomClickGesture;
    public final int customClickGestureDirection;

    public zzbmk(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, AdOptionsListener videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean enableCustomClickGesture, int customClickGestureDirection) {
        this.versionCode = versionCode;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.enableCustomClickGesture = enableCustomClickGesture;
        this.customClickGestureDirection = customClickGestureDirection;
    }
}
