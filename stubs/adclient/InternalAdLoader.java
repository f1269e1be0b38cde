// Stand-in for the Google Mobile Ads SDK's internal ad-loader builder binder (zzbq) under the name
// ShortcutAdapter uses: zzj(options) sets the native-ad options of the load. As the SDK's binder
// call, it declares RemoteException.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbmk;

public final class InternalAdLoader {
    public zzbmk nativeAdOptions;

    public void zzj(zzbmk options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
