/*
 * Connects a text field to a Filterable list. Each text change hands the current text to the
 * list's filter; the before and after hooks do nothing.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

/**
 * A search field's watcher: every change of its text filters the list; an empty text shows the
 * whole list again.
 */
public final class FilterWatcher implements TextWatcher {
    public final Filterable list;

    public FilterWatcher(Filterable list) {
        this.list = list;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter cancels any request not yet run and queues this one on a worker thread.
        // The result is published later, so only recent text is filtered when typing is fast.
        list.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
