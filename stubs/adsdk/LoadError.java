// Stand-in for the Google Mobile Ads SDK's LoadAdError as a full-screen load reports it, under the
// name the code uses.
package adsdk;

import com.google.android.gms.ads.LoadAdError;

public final class LoadError extends LoadAdError {
    public LoadError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadError noFill() {
        LoadAdError error = LoadAdError.noFill();
        return new LoadError(error.code, error.message, error.domain);
    }
}
