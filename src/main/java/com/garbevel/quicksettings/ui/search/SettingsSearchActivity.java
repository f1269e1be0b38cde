/*
 * Hosts a filterable list of setting shortcuts. onCreate works as a template: it calls getTitleId
 * and createAdapter, which subclasses override. It then wires the adapter into a vertical list
 * with dividers and feeds each edit of the search field to a FilterWatcher on that adapter.
 */
package com.garbevel.quicksettings.ui.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterWatcher;
import app.shortcut.ads.ShortcutAdapter;
import app.shortcut.ads.ShortcutSourceAdapter;

import base.ConfigHost;

import com.garbevel.quicksettings.R;

/**
 * Search over the settings shortcuts (main page 0): every keystroke filters the list through the
 * adapter's SearchFilter; an empty field shows the whole list again.
 */
public class SettingsSearchActivity extends ConfigHost {

    /**
     * Set once in onCreate and null before it runs.
     */
    public ShortcutAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // getTitleId and createAdapter are called from onCreate, so an override runs before any
        // setup a subclass does after super.onCreate.
        setTitle(getTitleId());

        adapter = createAdapter();
        RecyclerView recyclerView = findViewById(R.id.search_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws divider lines between rows in the same vertical direction as the layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        EditText searchField = findViewById(R.id.search_edit_txt);
        // The watcher holds the same adapter instance that the list shows, so filtering changes
        // what is on screen.
        searchField.addTextChangedListener(new FilterWatcher(adapter));
    }

    /** Any variant but 0 lists every shortcut and uses the search ad units. */
    public ShortcutAdapter createAdapter() {
        return new ShortcutSourceAdapter(this, 1);
    }

    public int getTitleId() {
        return R.string.search_settings_title;
    }
}
