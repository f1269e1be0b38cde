// Stand-in for the Google Mobile Ads SDK's client logger under the name the code uses: warn(msg)
// logs a warning, error(msg, e) an error, under the tag "Ads".
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
