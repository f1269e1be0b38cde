// Stand-in for the Google Mobile Ads SDK's AdError given when a full-screen ad fails to show, under
// the name the code uses.
package adsdk;

import com.google.android.gms.ads.AdError;

public final class ShowError extends AdError {
    public ShowError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
