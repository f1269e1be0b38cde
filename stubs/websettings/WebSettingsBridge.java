// Stand-in for androidx.webkit's internal WebSettingsAdapter: the WebView APK's side of a
// WebSettings. That side is not here, so every call reports the feature unsupported.
package websettings;

import android.webkit.WebSettings;

import support.WebFeatures;

public final class WebSettingsBridge {

    public static WebSettingsBridge of(WebSettings settings) {
        return new WebSettingsBridge();
    }

    /**
     * Always throws here; androidx.webkit forwards to the WebView APK.
     */
    public void allowAlgorithmicDarkening() {
        throw WebFeatures.unsupported();
    }

    public void setForceDarkMode(int mode) {
        throw WebFeatures.unsupported();
    }
}
