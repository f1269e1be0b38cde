// Stand-in for the Google Mobile Ads SDK's AdLoader.Builder under the name ShortcutAdapter uses,
// with the SDK's internal binder (internalLoader) that takes the native-ad options. A load never
// fills (see AdLoader).
package admob;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import adclient.InternalAdLoader;

public final class AdLoaderBuilder extends AdLoader.Builder {
    public final InternalAdLoader internalLoader = new InternalAdLoader();

    public AdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
