/*
 * Reads the current display width in pixels from the app resources' display metrics.
 */
package screen;

import android.content.Context;

public final class ScreenUtils {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
