// Stand-in for the Google Mobile Ads SDK's client logger under the name the code uses: error(msg,
// e) logs an error under the tag "Ads".
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
