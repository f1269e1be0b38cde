/*
 * Base for screens with an action-bar title, an optional up button and a banner. The unit-id
 * setters only store adUnitId, and a later loadBannerAd(AdRequest) builds a screen-wide adaptive
 * banner into R.id.ad_container with it. updateAdVisibility shows or hides that container, and
 * loadNativeAd fills a native-ad card. The banner is destroyed when replaced and when the screen
 * is destroyed.
 */
package base;

import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.common.commonlib.ad.NativeAdCardView;
import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.request.AdRequestFactory;

/**
 * A screen with the action bar's title and home button and a banner ad shown in the layout's
 * R.id.ad_container; the screens call these helpers under several names. Home goes to
 * onNavigateHome, which finishes the screen unless overridden.
 */
public class ConfigHost extends BaseActivity {
    /**
     * Must be set by one of the setters before loadBannerAd(AdRequest), which reads it.
     */
    public String adUnitId;
    /**
     * Kept so the previous banner can be destroyed on a reload and in onDestroy.
     */
    public AdView adView;

    // Toolbar hooks a screen fills in and calls itself.
    public void initToolbar() {
    }

    public void setupToolbar() {
    }

    public void setupActionBar() {
    }

    public void showHomeButton(boolean show) {
        // Null when the theme supplies no action bar; the call is skipped then.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    public void enableToolbar(boolean show) {
        showHomeButton(show);
    }

    public void setDisplayHomeAsUp(boolean show) {
        showHomeButton(show);
    }

    public void setHomeEnabled(boolean show) {
        showHomeButton(show);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that showHomeButton(true) turns on.
        if (item.getItemId() == android.R.id.home) {
            onNavigateHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onNavigateHome() {
        finish();
    }

    // The banner's ad unit id, kept for the next load.
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdUnitId(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    /**
     * setupBannerAd, loadBanner and loadBannerAd(String) only store the id; none of them loads a
     * banner.
     */
    public void setupBannerAd(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void loadBanner(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void loadBannerAd(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    /**
     * Puts a new adaptive banner, as wide as the screen, into the layout's ad container and loads
     * it. A layout without the container shows no banner.
     */
    public void loadBannerAd(AdRequest request) {
        ViewGroup container = findViewById(R.id.ad_container);
        // Returning before the destroy leaves any existing banner in place when the layout has no
        // container.
        if (container == null) return;
        // Destroys the previous banner before replacing it, so only one live AdView is kept.
        if (adView != null) adView.destroy();
        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width comes from the whole display, not the container; example: 1080 px at density 2.75
        // gives 392 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        // Clears the container so the new banner is its only child.
        container.removeAllViews();
        container.addView(adView);
        // Loads only after the view is attached to the container.
        adView.loadAd(request);
    }

    public void showBanner(AdRequest request) {
        loadBannerAd(request);
    }

    public void loadAd(AdRequest request) {
        loadBannerAd(request);
    }

    public void applyAdRequest(AdRequest request) {
        loadBannerAd(request);
    }

    /**
     * Shows the ad container while ads are on and hides it otherwise.
     */
    public void updateAdVisibility(boolean show) {
        // A layout without the container is left unchanged.
        View container = findViewById(R.id.ad_container);
        if (container != null) {
            container.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setAdsVisible(boolean show) {
        updateAdVisibility(show);
    }

    public void setAdsEnabled(boolean show) {
        updateAdVisibility(show);
    }

    /**
     * Requests a native ad into the card, which is shown once an ad arrives; on a load error the
     * card stays hidden.
     */
    public void loadNativeAd(String adUnitId, NativeAdCardView card) {
        // Each call starts a new load. The card's visibility is not touched until one of the two
        // callbacks below runs.
        new AdLoader.Builder(this, adUnitId)
                .forNativeAd(nativeAd -> {
                    // card.nativeAdView must already exist; the ad is bound before the card is
                    // shown.
                    card.nativeAdView.setNativeAd(nativeAd);
                    card.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        card.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(AdRequestFactory.build());
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
