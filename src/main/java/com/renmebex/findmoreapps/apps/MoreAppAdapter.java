package com.renmebex.findmoreapps.apps;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.c_2;
import androidx.lifecycle.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzcgp;

import e2.NativeAdHolder;
import e2.OnNativeAdLoadedListener;
import e2.AppViewHolder;
import e2.AppInfo;
import e2.OnAdFailedCallback;

import j3.e_2;
import j3.w_2;
import j3.x;

import java.util.ArrayList;
import java.util.Collections;

import r3.d3_2;
import r3.k0_2;

import m8.AdUtils;

abstract public class MoreAppAdapter extends AdmobListBaseAdapter {


    public final int platform;

    public final String primaryAdUnitId;
    public final String secondaryAdUnitId;


    public MoreAppAdapter(Context context, int platform, boolean adEnabled, String primaryAdUnitId, String secondaryAdUnitId){
        super(context);
        this.platform = platform;
        this.primaryAdUnitId = primaryAdUnitId;
        this.secondaryAdUnitId = secondaryAdUnitId;
        synchronized(this) {
            items.clear();
            ArrayList<AppInfo> appList = getApps(platform);
            // Sorting happens before ads are inserted, so the ad placeholders never take part in
            // the comparison.
            Collections.sort(appList);


            items.addAll(appList);
            if(adEnabled){
                // Insert up to 4 native ad placeholders, one every 12 positions
                int i = 0;
                int mainCounter = 0;
                int adContainerCount = 0;
                // The size grows with each insert, so positions count the ads too. With 30 apps,
                // ads land at 0, 12 and 24 with 11 apps between them. The loop stops at 36 because
                // the size is then 33. An empty list gets no ads.
                while ((mainCounter < items.size() - i) && adContainerCount < 4) {
                    NativeAdView adView =
                            (NativeAdView) inflater
                                    .inflate(R.layout.more_app_list_native_ad_item, null);
                    items.add(mainCounter + i, adView);
                    mainCounter += 12;
                    adContainerCount += 1;
                }
            }
            // Only index 0 is requested here. When ads are off or the list is empty, no
            // placeholder sits there and the call returns at once.
            loadNativeAd(0, 0);
        }
        e();
    }

    public abstract ArrayList getApps(int platform);


    @Override
    public final int d(int position) {
        return items.get(position) instanceof NativeAdView ? 0 : 1;
    }

    public final void loadNativeAd(int i, int adCount) {
        //Return if the index is past the end of the list or the item is not an ad placeholder
        if (i >= items.size()) {
            return;
        }
        if (!(items.get(i) instanceof NativeAdView)) {
            return;
        }
        NativeAdView adView = (NativeAdView) items.get(i);
        synchronized (this) {
            // Each placeholder starts hidden and is recorded as hidden, so f() keeps it GONE until
            // the flag changes.
            adVisibility.put(i, false);
            adView.setVisibility(View.GONE);
        }

        // Alternate between the two ad unit ids
        boolean alterNate = adCount % 2 == 0;
        // Even counts use the primary id and odd counts the secondary. For example, adCount 0 is
        // primary and 1 is secondary.
        String adUnit = alterNate ? primaryAdUnitId : secondaryAdUnitId;

        e_2 builder = new e_2(context, adUnit);
        builder.b(new OnNativeAdLoadedListener(this, adUnit, i, adCount, adView, 0));
        w_2 videoOptionsBuilder = new w_2();
        videoOptionsBuilder.a = true;
        x videoOptions = new x(videoOptionsBuilder);
        try {
            k0_2 loaderBinder = builder.b;
            d3_2 videoOptionsParcel = new d3_2(videoOptions);
            loaderBinder.zzo(new zzbls(4, false, -1, false, 1, videoOptionsParcel, true, 0));
        } catch (RemoteException e) {
            // A failure here is only logged. The load below still proceeds without these options.
            zzcgp.zzk("Failed to specify native ad options", e);
        }
        builder.c(new OnAdFailedCallback(this, adView, 0));
        builder.a().a(AdUtils.createAdRequest());
    }

    @Override
    public final d1_2 g(RecyclerView parent, int type) {
        LayoutInflater inflater = this.inflater;

        // Inflate the layout according to view type
        if(type !=1){
            View v1 = inflater.inflate(R.layout.more_app_list_native_ad_item, parent, false);
            return new NativeAdHolder(v1);
        }
        else {
            View v1 = inflater.inflate(R.layout.more_app_list_item, parent, false);
            return new AppViewHolder(v1);
        }
    }

    @Override
    public final void f(d1_2 holder, int position) {

        if (d(position) != 1) { //NativeAd
            NativeAdView adView = (NativeAdView) items.get(position);
            synchronized (this) {
                adView.setVisibility(adVisibility.get(position) ? View.VISIBLE : View.GONE);
            }
            // The same NativeAdView object lives in items across rebinds. It can have only one
            // parent, so it is detached from its old container before addView, which would
            // otherwise throw.
            ViewGroup nativeAdHolder = (ViewGroup) ((NativeAdHolder) holder).a;
            if(nativeAdHolder.getChildCount() > 0){
                nativeAdHolder.removeAllViews();
            }
            if(adView.getParent() != null){
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            nativeAdHolder.addView(adView);

        } else {
            final AppInfo appInfo = (AppInfo) items.get(position);

            AppViewHolder itemHolder = (AppViewHolder) holder;

            itemHolder.iconView.setImageResource(appInfo.iconResId);

            itemHolder.nameView.setText(appInfo.name);

            itemHolder.container.setOnClickListener(new c_2(2, this, appInfo));
        }
    }

    @Override
    public final int b() {
        // The count includes ad placeholders as well as apps.
        return items.size();
    }

    @androidx.lifecycle.x(i_2.ON_DESTROY)
    public void onDestroy(){
        Log.d("MoreAppAdapter", "onDestroy");
        for(Object object : items){
            if(object instanceof NativeAdView){
                ((NativeAdView) object).a();
            }
        }
    }

}
