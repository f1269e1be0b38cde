// Stand-in for androidx.webkit's internal WebViewFeatureInternal: the features the app asks about.
// Algorithmic darkening comes only from the WebView APK; force dark is in the framework from API 29.
package support;

public final class WebFeatures {

    public static final WebFeature algorithmicDarkening = new WebFeature(0);
    public static final WebFeature forceDark = new WebFeature(29);

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
