package com.garbevel.quicksettings.shortcut.dialog;

import a4.a_2;

import a6.n_2;
import a6.o_2;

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

import app.shortcut.ads.ShortcutInfo2;

import com.garbevel.quicksettings.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.shortcut.ShortcutInfoChooserAdapter;
import app.ui.shortcut.AdCallbackListener;
import app.ui.shortcut.ChooserMode;

import banner.BannerAdListener;

import screen.ScreenUtils;

import adfactory.AdRequestFactory;

import x9.i_2;
import x9.j_2;

import adutil.AdUtils;

public class ShortcutInfoChooserDialog extends BottomSheetDialogFragment {
    private static final String KEY_SHORTCUT_INFO = "SHORTCUT_INFO";
    private static final String KEY_DIALOG_TYPE = "DIALOG_TYPE";
    private static final String KEY_BANNER_AD_UNIT_ID = "BANNER_AD_UNIT_ID";

    public View rootView;
    public ShortcutInfoChooserAdapter adapter;
    public Context context;
    public ShortcutInfo2 shortcutInfo;
    public ChooserMode dialogType;
    public String bannerAdUnitId;
    public j_2 adView;
    public j_2 cachedAdView;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;

    public ShortcutInfoChooserDialog() {}

    @Override
    public final void A(Bundle outState) {
        super.A(outState);
        outState.putParcelable(KEY_SHORTCUT_INFO, shortcutInfo);
        outState.putSerializable(KEY_DIALOG_TYPE, dialogType);
        outState.putString(KEY_BANNER_AD_UNIT_ID, bannerAdUnitId);
    }

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);
        if (savedInstanceState != null) {
            shortcutInfo = savedInstanceState.getParcelable(KEY_SHORTCUT_INFO);
            dialogType = (ChooserMode) savedInstanceState.get(KEY_DIALOG_TYPE);
            bannerAdUnitId = savedInstanceState.getString(KEY_BANNER_AD_UNIT_ID);
        }
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shortcut_info_chooser_dialog, container, false);

        context = g();

        adapter = new ShortcutInfoChooserAdapter(context, shortcutInfo, dialogType, this);

        View cachedView = cachedAdView;

        adContainer = rootView.findViewById(R.id.ad_container);
        recyclerView = rootView.findViewById(R.id.shortcut_info_chooser_recycler_view);

        o_2 itemDecoration = new o_2(g());
        Drawable divider = a_2.b(g(), R.drawable.divider);
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.a = divider;
        recyclerView.i(itemDecoration);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.b1(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new n_2());
        recyclerView.setAdapter(adapter);

        // Load AdMob ad when eligible
        if (AdUtils.shouldShowAds()) {
            if (cachedView != null) {
                if (cachedView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) cachedView.getParent();
                    parent.removeView(cachedView);
                    parent.removeAllViews();
                }

                adContainer.addView(cachedView);
            } else {
                adView = new j_2(g());
                adView.setAdUnitId(bannerAdUnitId);
                adContainer.addView(adView);

                j.j_2 activity = G();
                int adMaxWidth = activity.getResources().getDimensionPixelSize(R.dimen.material_bottom_sheet_max_width);
                i_2 adSize = AdRequestFactory.getAdaptiveBannerSize(activity, Math.min(ScreenUtils.getScreenWidth(activity), adMaxWidth));

                adView.setAdSize(adSize);
                adView.setAdListener(new BannerAdListener(context, new AdCallbackListener(this, 0), new TaskRunnable(this, 15)));
                adView.b(AdRequestFactory.buildAdRequest());
            }
        }

        return rootView;
    }

    public ShortcutInfoChooserDialog(int i) {}
}
