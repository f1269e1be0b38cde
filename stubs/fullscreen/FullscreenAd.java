// Stand-in for the Google Mobile Ads SDK's InterstitialAd (full-screen ad), under the name the code
// uses. load never fills: the callback gets onAdFailedToLoad later on the main thread, so no
// instance is ever made and nothing is shown.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adsdk.ContentCallback;
import adsdk.LoadError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class FullscreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, FullscreenAdLoadCallback callback) {
        Log.i("Ads", "Interstitial failed to load for " + adUnitId + ": no fill.");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadError.noFill()));
    }

    public abstract void setFullScreenContentCallback(ContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);
}
