/*
 * Builds the fixed catalog of apps for the more-apps list by wrapping one NativeAdHandler per app
 * in an AppItem. Each handler gets an icon drawable, a number that is 1, 2 or 3, a second number,
 * a localized title read through the activity, and a package name. AppItem copies the handler's
 * fields into title, package name, icon, priority and minSdk. After building the list, createItems
 * drops the entries that must not be shown and returns the rest in insertion order, because
 * MoreAppAdapter sorts the list after this call returns.
 */
package app.moreapps;

import android.os.Build;

import app.shortcut.ads.NativeAdHandler;

import com.common.findmoreapps.AllAppActivity;
import com.garbevel.quicksettings.R;

import java.util.ArrayList;

/**
 * Supplies only the item list; inflation, sorting, ad slots and binding all come from
 * MoreAppAdapter.
 */
public final class AppCatalogAdapter extends MoreAppAdapter {
   
    public AppCatalogAdapter(AllAppActivity activity, boolean withNativeAds, String adUnitId, String adUnitIdAlt) {
        super(activity, withNativeAds, adUnitId, adUnitIdAlt);
    }

    /**
     * Called from the MoreAppAdapter constructor after that constructor assigns activity, so
     * activity can be used here, but any field declared in this class would still be unset when
     * this runs.
     */
    @Override
    public final ArrayList createItems() {
        // Typed here, but returned through the raw ArrayList signature that the base class
        // declares.
        ArrayList<AppItem> items = new ArrayList<>();
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_duplicate_photo_cleaner, 1,0,  activity.getString(R.string.app_name_duplicate_photo_cleaner),"com.renmebex.duplicatephotocleaner")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_android_quick_settings, 1,3, activity.getString(R.string.app_name_android_quick_settings), "com.garbevel.quicksettings")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_android_system_info,1,7,   activity.getString(R.string.app_name_android_system_info),"com.renmebex.systeminfo")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_android_system_update,1,1, activity.getString(R.string.app_name_android_system_update), "com.renmebex.playservicesinfo")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_app_store_shortcut,1,3,   activity.getString(R.string.app_name_app_store_shortcut), "com.renmebex.appstoreshortcut")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_big_icons,1,10,   activity.getString(R.string.app_name_big_icons), "com.garbevel.bigicons")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_colorful_white_noise,1,10,  activity.getString(R.string.app_name_colorful_white_noise),"com.renmebex.colorfulnoise")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_crop_image,1,9,  activity.getString(R.string.app_name_crop_image), "com.renmebex.cropimage")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_crop_image_lite,1,10, activity.getString(R.string.app_name_crop_image_lite), "com.renmebex.cropimagelite")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_date_calculator,1,10, activity.getString(R.string.app_name_date_calculator), "com.frameware.datecalculator")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_display_test,1,10, activity.getString(R.string.app_name_display_test), "com.frameware.displaytest")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_duplicate_cleaner,1,10, activity.getString(R.string.app_name_duplicate_cleaner), "com.frameware.duplicatecleaner")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_fill_storage,1,0,  activity.getString(R.string.app_name_fill_storage), "com.renmebex.fillstorage")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_flashlite,1,10, activity.getString(R.string.app_name_flashlite), "com.kyumpany.flashlite")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_interest_calc,1,10, activity.getString(R.string.app_name_interest_calc), "com.renmebex.interestcalculator")));
        // An entry that needs a minimum API level is built in two steps so ref can be set.
        // AppItem reads ref as minSdk, so this entry is hidden below API 29.
        NativeAdHandler entry = new NativeAdHandler(R.drawable.ic_app_mainline_updater,1,9,  activity.getString(R.string.app_name_mainline_updater), "com.renmebex.mainlineupdater");
        // Set after construction; AppItem casts ref to Integer, so it must hold an Integer or
        // null.
        entry.ref=29;
        items.add(new AppItem(entry));
        
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_multi_counter,1,10, activity.getString(R.string.app_name_multi_counter), "com.frameware.multicounter")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_shortcut_maker,1,10,  activity.getString(R.string.app_name_shortcut_maker), "com.garbevel.shortcutmaker")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_sound_meter,1,7,  activity.getString(R.string.app_name_sound_meter), "com.renmebex.soundmeter")));
       
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_billion_plus,1,10,  activity.getString(R.string.app_name_billion_installed), "com.kyumpany.installedapps.billion")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_flaginfo,1,10,   activity.getString(R.string.app_name_flaginfo), "com.kyumpany.flaginfo")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_my_ip_addr,1,9,  activity.getString(R.string.app_name_my_ip_addr), "com.kyumpany.myipaddress")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_ping,1,10,  activity.getString(R.string.app_name_ping), "com.kyumpany.ping")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_protractor,1,10,   activity.getString(R.string.app_name_protractor), "com.frameware.protractor")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_quick_app_launch,1,10, activity.getString(R.string.app_name_quick_app_launch), "com.renmebex.quickapplaunch")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_ruler,1,10,   activity.getString(R.string.app_name_ruler), "com.frameware.ruler")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_simple_memo,1,10,   activity.getString(R.string.app_name_simple_memo), "com.frameware.simplememo")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_uninstall_apps,1,7,  activity.getString(R.string.app_name_uninstall_apps), "com.garbevel.uninstaller")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_unit_converter,1,10,   activity.getString(R.string.app_name_unit_converter), "com.frameware.unitconverter")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_website_shortcut_maker,1,10,   activity.getString(R.string.app_name_website_shortcut_maker), "com.garbevel.websiteshortcutmaker")));
        items.add(new AppItem( new NativeAdHandler(R.drawable.ic_app_word_count,1,10,  activity.getString(R.string.app_name_word_count), "com.frameware.wordcount")));
        
        // The four entries below pass 2 as the second argument instead of 1.
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_android_developer_info, 2,9,   activity.getString(R.string.app_name_android_development_info), "com.renmebex.androiddevinfo")));
        items.add(new AppItem(new NativeAdHandler(R.drawable.ic_app_crash_log_viewer,2,10, activity.getString(R.string.app_name_crash_log_viewer), "com.renmebex.crashlogviewer")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_developer_console,2,10,  activity.getString(R.string.app_name_developer_console), "com.renmebex.developerconsole")));
        items.add(new AppItem(new NativeAdHandler( R.drawable.ic_app_developer_options,2,10,  activity.getString(R.string.app_name_developer_options), "com.kyumpany.devoptions")));
        
        // Reuses entry for a second item with a minimum API level; with ref 24 it is removed on
        // API 23 and lower, e.g. SDK_INT 23 < 24.
        entry = new NativeAdHandler(R.drawable.ic_app_minesweeper,3,0,  activity.getString(R.string.app_name_minesweeper), "com.renmebex.minesweeper");
        entry.ref=24;
        items.add(new AppItem(entry));

        // Entries to drop are collected here and removed after the loop, so the indexed walk never
        // sees the list shrink.
        ArrayList hidden = new ArrayList();
        
        activity.getResources().getConfiguration().locale.getLanguage();
        
        int k = 0;
        // Size is read once into l; this holds because the loop body only adds to hidden, never to
        // items.
        for(int l = items.size(); k < l; k++) {
            AppItem appItem = (AppItem) items.get(k);
            // hide this app itself and apps that need a newer Android version
            if(appItem.packageName.equals(this.activity.getPackageName())) {
                // Comparing against the running package means the app never lists itself,
                // whichever catalog entry that turns out to be.
                hidden.add(appItem);
            }   
            // A null minSdk skips the check; otherwise the entry is hidden on older devices, e.g.
            // the mainline updater with minSdk 29 on SDK_INT 28 gives 28 < 29 and is dropped,
            // while on 29 it stays.
            if(appItem.minSdk != null && android.os.Build.VERSION.SDK_INT < appItem.minSdk.intValue()) {
                hidden.add(appItem);
            }
        }

        // AppItem does not override equals, so removeAll matches by identity; an entry added to
        // hidden twice because it met both checks is still removed, since it appears only once in
        // items.
        items.removeAll(hidden);
        // If every entry is hidden the list is empty, and the base constructor then adds no ad
        // slot because its loop needs j < size.
        return items;
    }   
}
