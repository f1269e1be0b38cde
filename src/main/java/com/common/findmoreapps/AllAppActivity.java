package com.common.findmoreapps;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.request.AdRequestFactory;
import com.google.android.gms.ads.AdRequest;

import base.ConfigHost;

import com.garbevel.quicksettings.R;

import java.util.ArrayList;

import app.moreapps.AppCatalogAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class AllAppActivity extends ConfigHost {
    public RecyclerView recyclerView;
    public boolean adEnabled = false;
    public ArrayList nativeAdUnitIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_app);
        // Get the platform and ad enabled status from the intent
        Intent intent = getIntent();
        intent.getIntExtra("platform", 1);
        // Ads are set up only when the ad_enabled extra is true.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("ad_enabled", false)) {
            adEnabled = true;
            String adUnitId = null;
            // Get the ad unit id from the intent
            if (intent.getExtras() != null && intent.getExtras().containsKey("ad_unit_id")) {
                adUnitId = intent.getExtras().getString("ad_unit_id");
                // A missing or empty id skips loading, but adEnabled stays true and is still
                // passed to the adapter.
                if (!TextUtils.isEmpty(adUnitId)) {
                    // Set the ad unit id
                    setAdUnitId(adUnitId);
                    // Load the ad
                    AdRequest adRequestFactory = AdRequestFactory.create();
                    loadAd(adRequestFactory);
                }
            }
        }
        // The native ad unit ids are only taken when exactly two are given
        if (intent.getExtras() != null && intent.getExtras().containsKey("native_ad_unit_id_list")
                && intent.getExtras().getStringArrayList("native_ad_unit_id_list").size() == 2) {
            nativeAdUnitIds = intent.getExtras().getStringArrayList("native_ad_unit_id_list");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerview);
        // Adapter changes never resize the RecyclerView, so it avoids a full relayout when items
        // change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the first id from the list as its third argument and the second id as
        // its fourth, in that order; without the list it gets null for both.
        recyclerView.setAdapter(new AppCatalogAdapter(this, adEnabled, nativeAdUnitIds == null ? null : (String) nativeAdUnitIds.get(0), nativeAdUnitIds == null ? null : (String) nativeAdUnitIds.get(1)));
    }
}
