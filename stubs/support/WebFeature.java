// Stand-in for androidx.webkit's internal ApiFeature: one WebView feature, which the framework may
// offer from some API level on, or the WebView APK through the androidx.webkit glue. The glue is not
// here (Maven Central has no androidx.webkit of the version the app was built with), so the WebView
// APK side always reports the feature unsupported.
package support;

import android.os.Build;

public final class WebFeature {

    /** Lowest API level whose framework has the feature; 0 if only the WebView APK can have it. */
    public final int frameworkSdk;

    public WebFeature(int frameworkSdk) {
        this.frameworkSdk = frameworkSdk;
    }

    public boolean isFrameworkSupported() {
        return frameworkSdk > 0 && Build.VERSION.SDK_INT >= frameworkSdk;
    }

    /**
     * Always false here; androidx.webkit asks the installed WebView APK for the feature.
     */
    public boolean isWebViewSupported() {
        return false;
    }

    public boolean isSupported() {
        return isFrameworkSupported() || isWebViewSupported();
    }
}
