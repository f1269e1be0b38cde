/*
 * Android Filter serving two list adapters chosen by kind: 0 searches a ShortcutAdapter and any
 * other kind a PackageListBaseAdapter. performFiltering builds a fresh list from the adapter's
 * allItems using a case-insensitive substring test. publishResults then swaps that list into the
 * adapter's items and refreshes the view. An empty query copies all of allItems unchanged.
 */
package app.shortcut.ads;

import android.widget.Filter;

import app.adapter.SearchableListAdapter;
import app.packagelist.PackageItem;
import app.packagelist.PackageListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilter extends Filter {

    public final int kind;

    /**
     * Its runtime type must match kind, because both methods cast it to ShortcutAdapter or
     * PackageListBaseAdapter.
     */
    public final SearchableListAdapter owner;

    public SearchFilter(SearchableListAdapter owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.kind) {
            case 0: {
                SearchableListAdapter shortcutAdapter = (ShortcutAdapter) this.owner;
                // A null constraint would throw at toString; an empty one takes the
                // copy-everything path below.
                String query = charSequence.toString().toLowerCase();
                ArrayList matches = new ArrayList<>();
                if (query.isEmpty()) {
                    matches.addAll(shortcutAdapter.allItems);
                } else {
                    ArrayList allItems = shortcutAdapter.allItems;
                    int size = allItems.size();
                    int index = 0;
                    while (index < size) {
                        Object item = allItems.get(index);
                        index++;
                        // Entries that are not ShortcutItem are left out of filtered results but
                        // kept when the query is empty.
                        if (item instanceof ShortcutItem) {
                            ShortcutItem shortcutInfo = (ShortcutItem) item;
                            // The label is tried first, then the class name, then the component's
                            // string, e.g. query "wifi" matches a class name ending in
                            // "WifiSettings".
                            if (!shortcutInfo.label.toLowerCase().contains(query)) {
                                String className = shortcutInfo.className;
                                // A null class name or a missing component skips that test rather
                                // than failing, so the item is kept only if some other field
                                // matched.
                                if ((className == null || !className.toLowerCase().contains(query))
                                        && (!shortcutInfo.hasComponent() || !shortcutInfo.component.toString().toLowerCase().contains(query))) {
                                    continue;
                                }
                            }
                            matches.add(shortcutInfo);
                        }
                    }
                }
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = matches;
                return results;
            }
            default: {
                PackageListBaseAdapter packageAdapter = (PackageListBaseAdapter) this.owner;
                // Filter runs performFiltering on a worker thread, so allItems is read off the UI
                // thread here.
                ArrayList allItems = packageAdapter.allItems;
                String query = charSequence.toString().toLowerCase();
                // Matches go to a new list: packageAdapter.items changes only in publishResults,
                // on the UI thread.
                ArrayList matches = new ArrayList<>();
                if (query.isEmpty()) {
                    matches.addAll(allItems);
                } else {
                    int size = allItems.size();
                    int index = 0;
                    while (index < size) {
                        Object item = allItems.get(index);
                        index++;
                        if (item instanceof PackageItem) {
                            PackageItem packageInfo = (PackageItem) item;
                            // Label or package name, e.g. "chrome" matches "com.android.chrome".
                            // Non-PackageItem entries are dropped.
                            if (!packageInfo.label.toLowerCase().contains(query)
                                    && !packageInfo.packageName.toLowerCase().contains(query)) {
                                continue;
                            }
                            matches.add(packageInfo);
                        }
                    }
                }
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = matches;
                return results;
            }
        }
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.kind) {
            case 0:
                ShortcutAdapter shortcutAdapter = (ShortcutAdapter) this.owner;
                // Runs on the UI thread; the filtered list replaces items wholesale and
                // notifyDataSetChanged refreshes every row.
                shortcutAdapter.items = (List) filterResults.values;
                shortcutAdapter.notifyDataSetChanged();
                return;
            default:
                PackageListBaseAdapter packageAdapter = (PackageListBaseAdapter) this.owner;
                // The cast holds because performFiltering for this kind always returns an
                // ArrayList.
                packageAdapter.items = (ArrayList) filterResults.values;
                packageAdapter.notifyDataSetChanged();
        }
    }
}
