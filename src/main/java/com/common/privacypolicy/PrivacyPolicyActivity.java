/*
 * Shows a bundled privacy policy page in a WebView and an optional banner ad, both driven by
 * intent extras. onCreate reads the extras, picks an asset file by app id, matches the page's dark
 * styling to the device, then loads the page and sets up the toolbar and ad. onResume uses the
 * stored ad flag to show or hide the ad each time the screen returns.
 */
package com.common.privacypolicy;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.request.AdRequestFactory;

import base.ConfigHost;

import androidx.core.content.ContextCompat;

import com.garbevel.quicksettings.R;

import features.FeatureSupport;

import support.WebFeature;
import support.WebFeatures;

import websettings.WebSettingsBridge;

public class PrivacyPolicyActivity extends ConfigHost {
    public WebView webView;
    public int appId;
    public boolean adEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        
        // Get the intent data
        Intent intent = getIntent();
        boolean adEnabled = intent.getBooleanExtra("ad_enabled", false);
        String adUnitId = intent.getStringExtra("banner_ad_unit_id");
        this.adEnabled = adEnabled;
        // A missing "app" extra gives -1, which falls to the default file.
        int appId = intent.getIntExtra("app", -1);
        this.appId = appId;

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        // Pick the html file from the assets folder that belongs to the app id
        String fileName;
        // For example, 4002 loads privacy_policy_garbevel_shortcutmaker.html, while -1 or any
        // unlisted id loads privacy_policy_garbevel_ad_app.html.
        switch (appId) {
            case 4001:
                fileName = "privacy_policy_garbevel_quicksettings" + ".html";
                break;
            case 4002:
                fileName = "privacy_policy_garbevel_shortcutmaker" + ".html";
                break;
            default:
                fileName = "privacy_policy_garbevel_ad_app" + ".html";
                break;
        }

        int backgroundColor = ContextCompat.getColor(this, R.color.common_bg_color);
        webView.setBackgroundColor(backgroundColor);
        WebSettings webSettings = webView.getSettings();
        // Algorithmic darkening is tried first, and force dark only when it is not reported. If a
        // feature is reported but the WebView check fails, onCreate throws the exception from
        // WebFeatures.unsupported().
        if (FeatureSupport.isSupported("ALGORITHMIC_DARKENING")) {
            if (!WebFeatures.algorithmicDarkening.isWebViewSupported()) {
                throw WebFeatures.unsupported();
            }
            WebSettingsBridge.of(webSettings).allowAlgorithmicDarkening();
        }
        else if (FeatureSupport.isSupported("FORCE_DARK")) {
            // The night bits of uiMode decide the mode: night gives FORCE_DARK_ON, and any other
            // value gives FORCE_DARK_OFF.
            boolean isDayNightThemeNight = (webView.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            int forceDarkMode = isDayNightThemeNight ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF;
            WebFeature forceDark = WebFeatures.forceDark;
            // The platform setting is used when available; otherwise the value goes through the
            // WebView bridge.
            if (forceDark.isFrameworkSupported()) {
                webSettings.setForceDark(forceDarkMode);
            } else {
                if (!forceDark.isWebViewSupported()) {
                    throw WebFeatures.unsupported();
                }
                WebSettingsBridge.of(webSettings).setForceDarkMode(forceDarkMode);
            }
        }
        // The dark settings above are applied before the page loads.
        webView.loadUrl("file:///android_asset/" + fileName);
        enableToolbar(true);
        // The ad unit id is set even when ads are off, and is null if the extra is missing; the
        // banner is only requested when adEnabled is true.
        setAdUnitId(adUnitId);
        if (adEnabled) {
            showBanner(AdRequestFactory.create());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateAdVisibility(adEnabled);
    }
}
