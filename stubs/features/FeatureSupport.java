// Stand-in for androidx.webkit's WebViewFeature: whether a WebView feature, named as the library
// names it, can be used here. Features the stand-in does not know are unsupported.
package features;

import support.WebFeatures;

public final class FeatureSupport {

    public static boolean isSupported(String feature) {
        switch (feature) {
            case "ALGORITHMIC_DARKENING":
                return WebFeatures.algorithmicDarkening.isSupported();
            case "FORCE_DARK":
                return WebFeatures.forceDark.isSupported();
            default:
                return false;
        }
    }
}
