/*
 * Opens PrivacyPolicyActivity with an optional app id and the ad flag. It then checks which
 * bundled HTML asset the WebView loaded, whether the banner container shows, and the WebView's
 * force-dark setting under day and night qualifiers. Every check of the loaded page goes through
 * page(), which also confirms the asset exists and holds a privacy policy.
 */
package com.common.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import org.robolectric.RuntimeEnvironment;

import com.garbevel.quicksettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The privacy policy page for the app id. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    /**
     * appId is nullable so a caller can leave the app extra out entirely, which is not the same as
     * passing any integer. The banner unit id is always set.
     */
    private static PrivacyPolicyActivity open(Integer appId, boolean adEnabled) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class)
                .putExtra("ad_enabled", adEnabled).putExtra("banner_ad_unit_id", "banner");
        if (appId != null) intent.putExtra("app", appId);
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
    }

    /**
     * Strips the asset URL prefix from the last URL the WebView shadow recorded, opens that path
     * from the activity's assets and looks for the policy heading. A missing or wrong asset
     * therefore fails here, not as a name mismatch. Returns the asset-relative name for the caller
     * to compare.
     */
    private static String page(PrivacyPolicyActivity activity) throws Exception {
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        // The URL itself is the failure message, so a load outside the assets shows what was
        // loaded.
        assertTrue(url, url.startsWith(prefix));
        try (InputStream in = activity.getAssets().open(url.substring(prefix.length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy Policy</h1>"));
        }
        return url.substring(prefix.length());
    }

    @Test
    public void appIdOfThisAppLoadsItsOwnPolicyWithTheBanner() throws Exception {
        PrivacyPolicyActivity activity = open(4001, true);
        assertEquals("privacy_policy_garbevel_quicksettings.html", page(activity));
        // With ads on, the ad container must be visible once setup has finished.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
        // No WebView APK here, so no algorithmic darkening: the framework's force dark follows the
        // day theme.
        assertEquals(WebSettings.FORCE_DARK_OFF, activity.webView.getSettings().getForceDark());
    }

    @Test
    @Config(qualifiers = "night")
    public void inNightModeThePageIsForcedDark() throws Exception {
        PrivacyPolicyActivity activity = open(4001, false);
        assertEquals("privacy_policy_garbevel_quicksettings.html", page(activity));
        assertEquals(WebSettings.FORCE_DARK_ON, activity.webView.getSettings().getForceDark());
    }

    @Test
    public void otherIdsLoadTheirPolicyOrTheAdAppOne() throws Exception {
        // Id 4002 has its own page. An unknown id such as 77 and a missing id both fall back to
        // the ad app page.
        assertEquals("privacy_policy_garbevel_shortcutmaker.html", page(open(4002, false)));
        assertEquals("privacy_policy_garbevel_ad_app.html", page(open(77, false)));
        PrivacyPolicyActivity noId = open(null, false);
        assertEquals("privacy_policy_garbevel_ad_app.html", page(noId));
        // With ads off the banner area is hidden on resume.
        assertEquals(View.GONE, noId.findViewById(R.id.ad_container).getVisibility());
    }
}
