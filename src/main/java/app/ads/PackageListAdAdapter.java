/*
 * Adds a full-screen interstitial to the package list: it preloads an ad on creation, keeps it in
 * fullScreenAd and shows it when loadAds runs, and otherwise lets the pending action proceed at
 * once.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.ui.main.PackageListActivity;
import com.google.android.gms.internal.ads.zzbtd;

import java.util.ArrayList;

import app.adutil.AdUtils;
import app.packagelist.PackageListBaseAdapter;
import app.request.AdRequestFactory;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PackageListAdAdapter extends PackageListBaseAdapter {

    public final String packageName;
    /**
     * Set by AdLoadCallback kind 0 when an ad loads; cleared on load failure, on dismissal and
     * when the ad fails to show.
     */
    public zzbtd fullScreenAd;

    public PackageListAdAdapter(PackageListActivity activity, String packageName) {
        super(activity);
        items = new ArrayList<>();
        activity.getPackageManager();
        this.packageName = packageName;
    }

    /**
     * Runs on the ON_CREATE lifecycle event so an ad may already be ready by the first loadAds
     * call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (AdUtils.canShowAds(context)) {
            loadAd();
        }
    }

    @Override
    public final int getAdInterval() {
        return 6;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    }

    @Override
    public final int getAdLayoutId() {
        return R.layout.package_list_native_ad_item;
    }

    @Override
    public final int getAdStartPosition() {
        return 3;
    }

    @Override
    public final void loadAds() {
        final AdRequestSource source = new AdRequestSource(this, 0);
        if (AdUtils.canShowAds(context) && fullScreenAd != null) {
            // A kind-4 callback wraps a kind-0 one, so dismissal and show failures reach this
            // adapter, while release also cleans up the application context.
            fullScreenAd.setFullScreenContentCallback(new AdEventCallback(context, new AdEventCallback(0, this, source)));
            zzbtd ad = fullScreenAd;
            Activity hostActivity = this.hostActivity;
            ad.show(hostActivity);
        } else {
            // With no ad ready, the action goes ahead immediately and a load is retried for the
            // next time.
            source.proceed();
            if (AdUtils.canShowAds(context)) {
                loadAd();
            }
        }
    }

    public final void loadAd() {
        // The result arrives asynchronously in AdLoadCallback kind 0, which stores it in
        // fullScreenAd.
        InterstitialAd.load(context, context.getString(R.string.admob_ad_unit_app_selection_full_id), AdRequestFactory.newAdRequest(), new AdLoadCallback(this, 0));
    }
}
