// Stand-in for the Google Mobile Ads SDK's AdRequest: a request with no targeting. The stand-in
// SDK sends nothing anywhere; every load made with it ends in a load error.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The SDK builds requests through AdRequest.Builder; this stub takes no arguments.
     */
    public AdRequest() {}
}
