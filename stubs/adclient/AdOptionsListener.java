// Stand-in for the Google Mobile Ads SDK's internal VideoOptionsParcel (zzfl) under the name
// ShortcutAdapter uses: the video options as handed to the SDK's native-ad options.
package adclient;

import admob.AdRequest;

public class AdOptionsListener {
    public final boolean startMuted;

    public AdOptionsListener(AdRequest options) {
        this.startMuted = options.videoOptions.startMuted;
    }
}
