// Stand-in for the Google Mobile Ads SDK's logger under its obfuscated name (ka.j_2): f(msg) logs a
// warning, g(msg, error) an error, under the tag "Ads".
package ka;

import android.util.Log;

public final class j_2 {
    private j_2() {}

    public static void f(String message) {
        Log.w("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
