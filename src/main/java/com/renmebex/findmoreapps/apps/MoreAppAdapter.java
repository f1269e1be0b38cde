/*
 * Backs a RecyclerView list of apps for one platform, optionally interleaved with native ad
 * placeholders. The constructor gets the apps from the subclass, sorts them, inserts placeholder
 * NativeAdViews and starts loading the first ad, changing items inside a block synchronized on the
 * adapter. Each placeholder stays hidden until its visibility flag becomes true, and
 * onBindViewHolder moves the placeholder view into whichever holder shows its position. onDestroy
 * destroys the placeholders when the lifecycle ends.
 */
package com.renmebex.findmoreapps.apps;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.OnLifecycleEvent;

import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.Collections;

import app.adutil.AdUtils;

abstract public class MoreAppAdapter extends AdmobListBaseAdapter {


    public final int platform;

    /**
     * Chosen by loadNativeAd: an even adCount uses the primary id and an odd adCount uses the
     * secondary id.
     */
    public final String primaryAdUnitId;
    public final String secondaryAdUnitId;


    public MoreAppAdapter(Context context, int platform, boolean adEnabled, String primaryAdUnitId, String secondaryAdUnitId){
        super(context);
        this.platform = platform;
        this.primaryAdUnitId = primaryAdUnitId;
        this.secondaryAdUnitId = secondaryAdUnitId;
        synchronized(this) {
            items.clear();
            // Subclass overrides run here, before their own constructors finish, so they can rely
            // only on state set by the base constructor.
            ArrayList<AppInfo> appList = getApps(platform);
            Collections.sort(appList);


            items.addAll(appList);
            if(adEnabled){
                // Insert up to 4 native ad placeholders, one every 12 positions
                int i = 0;
                int mainCounter = 0;
                int adContainerCount = 0;
                // Because i stays 0, ads go at indices 0, 12, 24 and 36 while each index is below
                // the growing size. For example, 30 apps get ads at 0, 12 and 24 (size 33); then
                // 36 is not below 33, so the loop stops with 11 apps between consecutive ads.
                while ((mainCounter < items.size() - i) && adContainerCount < 4) {
                    NativeAdView adView =
                            (NativeAdView) inflater
                                    .inflate(R.layout.more_app_list_native_ad_item, null);
                    items.add(mainCounter + i, adView);
                    mainCounter += 12;
                    adContainerCount += 1;
                }
            }
            // Only position 0 is requested here; with ads disabled or an empty list, loadNativeAd
            // returns without a request.
            loadNativeAd(0, 0);
        }
        notifyDataSetChanged();
    }

    public abstract ArrayList getApps(int platform);


    @Override
    public final int getItemViewType(int position) {
        // 0 marks an ad placeholder and 1 an app entry; onCreateViewHolder and onBindViewHolder
        // branch on these values.
        return items.get(position) instanceof NativeAdView ? 0 : 1;
    }

    /**
     * Starts an asynchronous ad request for the placeholder at position, passing position and
     * adCount to the load listener and the view to the failure callback.
     */
    public final void loadNativeAd(int position, int adCount) {
        //Return if the index is past the end of the list or the item is not an ad placeholder
        if (position >= items.size()) {
            return;
        }
        if (!(items.get(position) instanceof NativeAdView)) {
            return;
        }
        NativeAdView adView = (NativeAdView) items.get(position);
        synchronized (this) {
            // Each placeholder starts hidden and is recorded as hidden, so onBindViewHolder keeps it GONE until
            // the flag changes.
            adVisibility.put(position, false);
            adView.setVisibility(View.GONE);
        }

        // Alternate between the two ad unit ids
        boolean alterNate = adCount % 2 == 0;
        String adUnit = alterNate ? primaryAdUnitId : secondaryAdUnitId;

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnit);
        builder.forNativeAd(new OnNativeAdLoadedListener(this, adUnit, position, adCount, adView, 0));
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new OnAdFailedCallback(this, adView, 0));
        builder.build().loadAd(AdUtils.createAdRequest());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) != 1) { //NativeAd
            NativeAdView adView = (NativeAdView) items.get(position);
            synchronized (this) {
                // This reads the flag loadNativeAd set to false, so the placeholder stays GONE
                // until its entry is set to true.
                adView.setVisibility(adVisibility.get(position) ? View.VISIBLE : View.GONE);
            }
            ViewGroup nativeAdHolder = (ViewGroup) ((NativeAdHolder) holder).itemView;
            // A recycled holder may still contain another position's placeholder, so it is emptied
            // first.
            if(nativeAdHolder.getChildCount() > 0){
                nativeAdHolder.removeAllViews();
            }
            // A view can have only one parent, and the placeholder may still sit in a holder it
            // was bound to earlier. Adding it without detaching it would throw
            // IllegalStateException.
            if(adView.getParent() != null){
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            nativeAdHolder.addView(adView);

        } else {
            final AppInfo appInfo = (AppInfo) items.get(position);

            AppViewHolder itemHolder = (AppViewHolder) holder;

            itemHolder.iconView.setImageResource(appInfo.iconResId);

            itemHolder.nameView.setText(appInfo.name);

            itemHolder.container.setOnClickListener(new StoreLinkListener(this, appInfo));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Runs only if the adapter is registered as a lifecycle observer; it destroys every
     * placeholder in items, whether or not its ad loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        Log.d("MoreAppAdapter", "onDestroy");
        for(Object object : items){
            if(object instanceof NativeAdView){
                ((NativeAdView) object).destroy();
            }
        }
    }

}
