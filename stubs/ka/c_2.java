// Stand-in for the Google Mobile Ads SDK's URL-pinging thread under its obfuscated name (ka.c_2).
// This build sends no ad traffic: the thread only logs the url it was given.
package ka;

import android.content.Context;
import android.util.Log;

public final class c_2 extends Thread {
    private final String url;

    public c_2(e_2 config, Context context, String url) {
        this.url = url;
    }

    @Override
    public void run() {
        Log.i("Ads", "Not pinging " + url + ": this build sends no ad traffic.");
    }
}
