// Stand-in for the Google Mobile Ads SDK's VideoOptions under the name ShortcutAdapter uses for it
// (admob.AdRequest): the video options of a native ad, built from AdOptionsBuilder.
package admob;

import com.google.android.gms.ads.VideoOptions;

import options.AdOptionsBuilder;

public final class AdRequest {
    public final VideoOptions videoOptions;

    public AdRequest(AdOptionsBuilder builder) {
        this.videoOptions = new VideoOptions.Builder().setStartMuted(builder.enabled).build();
    }
}
