// Stand-in for the Google Mobile Ads SDK's internal VideoOptionsParcel (zzfl) under the name
// ShortcutAdapter uses: the video options as handed to the SDK's native-ad options.
package adclient;

import com.google.android.gms.ads.VideoOptions;

public class AdOptionsListener {
    public final boolean startMuted;

    public AdOptionsListener(VideoOptions options) {
        this.startMuted = options.startMuted;
    }
}
