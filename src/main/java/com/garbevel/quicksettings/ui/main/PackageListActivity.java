/*
 * Shows the installed apps for one setting as a searchable list mixed with ad slots. loadPackages
 * reads and sorts the apps. onCreate puts them into the ad adapter, which also gets the setting's
 * action string, then shows the adapter and lets a FilterWatcher narrow it as the search text
 * changes.
 */
package com.garbevel.quicksettings.ui.main;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterWatcher;
import app.ads.PackageListAdAdapter;
import app.packagelist.PackageItem;

import base.ConfigHost;

import com.garbevel.quicksettings.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the installed apps for a setting that needs a package: the "action" extra is the
 * setting's intent action and "actionName" the title. A tap on an app launches the action for it.
 */
public class PackageListActivity extends ConfigHost {
    public RecyclerView scrollView;
    public LinearLayout progressView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("actionName"));
        scrollView = findViewById(R.id.package_list_recycler_view);
        progressView = findViewById(R.id.progress_view);

        final PackageListAdAdapter adapter = new PackageListAdAdapter(this, intent.getStringExtra("action"));
        // items is filled from allItems only after insertAdPlaceholders has run, so it receives
        // whatever that step left in allItems.
        adapter.allItems.addAll(loadPackages());
        adapter.insertAdPlaceholders();
        adapter.items.addAll(adapter.allItems);
        adapter.loadAd(adapter.getAdInterval(), 0);

        scrollView.setLayoutManager(new LinearLayoutManager(this));
        scrollView.setAdapter(adapter);

        EditText searchEdit = findViewById(R.id.package_list_search_edt);
        // The watcher is attached last, after the adapter holds its rows, so the first keystroke
        // already has a full list to narrow.
        searchEdit.addTextChangedListener(new FilterWatcher(adapter));
    }

    /**
     * The installed apps, sorted by label.
     */
    public final ArrayList<PackageItem> loadPackages() {
        PackageManager packageManager = getPackageManager();
        ArrayList<PackageItem> packages = new ArrayList<>();
        // Flag 0 asks for no extra data. On API 30 and up, the result only includes packages
        // visible to this app under the manifest's package visibility rules.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            PackageItem item = new PackageItem();
            // loadLabel falls back to the package name when an app has no label, so label is never
            // null and the sort below cannot meet a null.
            item.label = String.valueOf(info.loadLabel(packageManager));
            item.packageName = info.packageName;
            // Every icon is loaded here, on the calling thread, before the list is shown.
            item.icon = info.loadIcon(packageManager);
            packages.add(item);
        }
        Collections.sort(packages, new Comparator<PackageItem>() {
            @Override
            public int compare(PackageItem a, PackageItem b) {
                // Case is ignored, so "apple" sorts before "Banana", though plain compareTo would
                // put "Banana" first. Collections.sort is stable, so equal labels keep the order
                // in which the apps were returned.
                return a.label.compareToIgnoreCase(b.label);
            }
        });
        return packages;
    }
}
