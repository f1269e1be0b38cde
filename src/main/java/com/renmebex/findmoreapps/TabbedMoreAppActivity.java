/*
 * Shows tabbed lists of more apps for one platform, configured by the launch intent's extras.
 * onCreate checks the extras, optionally starts a banner ad, then passes the platform, the ad flag
 * and the native ad unit ids to a TabbedAppPagerAdapter. That adapter's pages fill a ViewPager
 * that a TabLayout mirrors. Up navigation is handled like the back button.
 */
package com.renmebex.findmoreapps;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.garbevel.quicksettings.R;
import com.google.android.material.tabs.TabLayout;

import com.renmebex.findmoreapps.apps.TabbedAppPagerAdapter;

import java.util.ArrayList;

import base.ConfigHost;

import app.adutil.AdUtils;

public class TabbedMoreAppActivity extends ConfigHost {

        public int platform;
        public ViewPager viewPager;

        public boolean adEnabled = false;


        public ArrayList<String> nativeAdUnitIds;
        public TabLayout tabLayout;

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed_more_app);
        Intent intent = getIntent();
        // A missing platform extra is treated as a caller error, so the activity fails at once
        // instead of using the default passed on the next line.
        if(intent.getExtras() == null || !intent.getExtras().containsKey("platform")){
            throw new IllegalArgumentException("Platform should be passed as a param.");
        }
        platform = intent.getIntExtra("platform", 1);
        if(intent.getExtras() != null && intent.getExtras().getBoolean("ad_enabled", false)) {
            adEnabled = true;
            if(intent.getExtras() != null) {
                if (intent.getExtras().containsKey("ad_unit_id")) {
                    String adUnitId = intent.getExtras().getString("ad_unit_id");
                    // A banner is requested only for a non-empty ad unit id; a null or empty id
                    // loads no banner.
                    if (!TextUtils.isEmpty(adUnitId)) {
                        setAdUnitId(adUnitId);
                        loadBannerAd(AdUtils.createAdRequest());
                    }
                }
                if(intent.getExtras().containsKey("native_ad_unit_id_list")){
                    ArrayList<String> nativeAdUnitIds = intent.getExtras().getStringArrayList("native_ad_unit_id_list");
                    // Only a list of exactly six ids is kept; with any other size nativeAdUnitIds
                    // stays null when it reaches the adapter.
                    if(nativeAdUnitIds.size() == 6){
                        this.nativeAdUnitIds = intent.getExtras().getStringArrayList("native_ad_unit_id_list");
                    }
                }
            }
        }
        // setContentView runs first so that the action bar and the views looked up below exist.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        TabbedAppPagerAdapter adapter =
                new TabbedAppPagerAdapter(this, getSupportFragmentManager(),
                        platform, adEnabled, nativeAdUnitIds);
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final void onNavigateHome(){
        onBackPressed();
    }
}
