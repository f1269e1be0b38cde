// Stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-in SDK never fills a request, so
// every load ends with NO_FILL (code 3, as the SDK's AdRequest.ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * The SDK's constructor also takes the cause and response info.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error the stand-in reports for every load. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill: this build carries no ad SDK, so no ad is served.", "com.google.android.gms.ads");
    }
}
