/*
 * Static helpers that each wrap one platform call for window cutout modes, job builders,
 * typefaces, precomputed text, audio volume and display cutouts.
 */
package app.platform;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class PlatformUiApi {
    /**
     * Accepts any cutout mode constant, while the next two helpers fix the mode to always or to
     * short edges.
     */
    public static void setCutoutMode(WindowManager.LayoutParams attributes, int layoutInDisplayCutoutMode) {
        attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }


    public static void setCutoutAlways(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static int getMinVolume(AudioManager audioManager) {
        // Reads the lowest volume index of the music stream, not its current volume.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static Typeface createTypeface(int weight, boolean italic) {
        // Derives a typeface from the default family with the given weight, which the platform
        // accepts from 1 to 1000, and the given italic flag.
        return Typeface.create(Typeface.DEFAULT, weight, italic);
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        final PrecomputedText.Params params = builder.build();
    }

    public static void getSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        // Marks the job as important while the app is in the foreground.
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        // The job runs only when a network that matches the request is available.
        builder.setRequiredNetwork(networkRequest);
    }
}
