/*
 * Shows a bottom sheet listing choices for one shortcut item in a vertical divided list, with a
 * banner ad beneath it when AdUtils.shouldShowAds allows. The shortcut item, chooser mode and
 * banner ad unit id are held in public fields. They are saved in onSaveInstanceState and restored
 * in onCreate, so they must hold values before onCreateView builds the adapter from them. For the
 * banner, onCreateView either moves an existing cachedAdView into the new container or creates and
 * loads a fresh AdView. A fresh one is sized to the screen width, capped at the sheet's maximum
 * width.
 */
package com.garbevel.quicksettings.shortcut.dialog;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import dispatch.TaskRunnable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shortcut.ads.ShortcutItem;

import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.shortcut.ShortcutInfoChooserAdapter;
import app.ui.shortcut.AdCallbackListener;
import app.ui.shortcut.ChooserMode;

import banner.BannerAdListener;

import screen.ScreenUtils;

import app.request.AdRequestFactory;

import app.adutil.AdUtils;

public class ShortcutInfoChooserDialog extends BottomSheetDialogFragment {
    /**
     * Bundle keys for the three fields that must survive recreation of the dialog.
     */
    private static final String KEY_SHORTCUT_INFO = "SHORTCUT_INFO";
    private static final String KEY_DIALOG_TYPE = "DIALOG_TYPE";
    private static final String KEY_BANNER_AD_UNIT_ID = "BANNER_AD_UNIT_ID";

    public View rootView;
    public ShortcutInfoChooserAdapter adapter;
    public Context context;
    public ShortcutItem shortcutInfo;
    public ChooserMode dialogType;
    public String bannerAdUnitId;
    public AdView adView;
    /**
     * A banner from an earlier view. When set, onCreateView moves it into the new ad container
     * instead of loading another ad.
     */
    public AdView cachedAdView;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    /** The banner's loading placeholder; TaskRunnable 15 hides it when the banner load ends. */
    public com.facebook.shimmer.ShimmerFrameLayout loadingView;

    public ShortcutInfoChooserDialog() {}

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_SHORTCUT_INFO, shortcutInfo);
        outState.putSerializable(KEY_DIALOG_TYPE, dialogType);
        outState.putString(KEY_BANNER_AD_UNIT_ID, bannerAdUnitId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no bundle, so the fields keep their current values.
        if (savedInstanceState != null) {
            shortcutInfo = savedInstanceState.getParcelable(KEY_SHORTCUT_INFO);
            // The mode was stored with putSerializable, so it is read back through the untyped get
            // and cast.
            dialogType = (ChooserMode) savedInstanceState.get(KEY_DIALOG_TYPE);
            bannerAdUnitId = savedInstanceState.getString(KEY_BANNER_AD_UNIT_ID);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shortcut_info_chooser_dialog, container, false);

        context = getContext();

        // The adapter is built from the fields set or restored earlier, so any field still null
        // reaches it as null.
        adapter = new ShortcutInfoChooserAdapter(context, shortcutInfo, dialogType, this);

        // Snapshot of cachedAdView taken before the ad work. A non-null value means the earlier
        // banner is reused and no new ad is requested.
        View cachedView = cachedAdView;

        adContainer = rootView.findViewById(R.id.ad_container);
        loadingView = rootView.findViewById(R.id.loading_view);
        recyclerView = rootView.findViewById(R.id.shortcut_info_chooser_recycler_view);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        // getDrawable can return null, and failing here keeps the divider decoration from being
        // set up without a drawable.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Load AdMob ad when eligible
        if (AdUtils.shouldShowAds()) {
            if (cachedView != null) {
                // A view can have only one parent, so the cached banner is detached from its old
                // container before being added again. removeAllViews also empties that old
                // container.
                if (cachedView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) cachedView.getParent();
                    parent.removeView(cachedView);
                    parent.removeAllViews();
                }

                adContainer.addView(cachedView);
            } else {
                // The new banner goes into adView, not cachedAdView, and this method does not
                // assign the cache.
                adView = new AdView(getContext());
                adView.setAdUnitId(bannerAdUnitId);
                adContainer.addView(adView);

                androidx.fragment.app.FragmentActivity activity = requireActivity();
                int adMaxWidth = activity.getResources().getDimensionPixelSize(R.dimen.material_bottom_sheet_max_width);
                // The width is the smaller of the screen width and the sheet max width; for
                // example, a screen width of 1080 with a cap of 960 requests an adaptive size for
                // 960.
                AdSize adSize = AdRequestFactory.getAdaptiveAdSize(activity, Math.min(ScreenUtils.getScreenWidth(activity), adMaxWidth));

                adView.setAdSize(adSize);
                // The listener is attached before loadAd, so the load result is delivered to it.
                adView.setAdListener(new BannerAdListener(context, new AdCallbackListener(this, 0), new TaskRunnable(this, 15)));
                adView.loadAd(AdRequestFactory.buildAdRequest());
            }
        }

        return rootView;
    }

    /**
     * Ignores its int argument and creates the same empty dialog as the no-argument constructor.
     */
    public ShortcutInfoChooserDialog(int unused) {}
}
