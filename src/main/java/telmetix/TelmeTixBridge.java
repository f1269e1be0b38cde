package telmetix;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbrp;

/**
 * Holds the SDK handler that passes H5 ad events to the given listener.
 */
public final class TelmeTixBridge {

    /**
     * @param context  An activity or application context.
     * @param listener Callback that receives events from H5 ads.
     */
    public TelmeTixBridge(Context context, TelmeTixListener listener) {
        this.bridge = new zzbrp(context, listener);
    }

    /**
     * Built once in the constructor and kept for the bridge's lifetime.
     */
    public final zzbrp bridge;
}
