// Stand-in for the Google Mobile Ads SDK's other URL pinger under its obfuscated name (ja.z_2).
// This build sends no ad traffic: zzb only logs the url.
package ja;

import android.content.Context;
import android.util.Log;

public final class z_2 {
    private final String url;

    public z_2(Context context, String userAgent, String url, Object headers) {
        this.url = url;
    }

    public void zzb() {
        Log.i("Ads", "Not pinging " + url + ": this build sends no ad traffic.");
    }
}
