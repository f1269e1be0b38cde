/*
 * Adapter for a one-row list. The row shows how many calling-package shortcuts the store holds
 * and, when clicked, moves the activity's ViewPager to page 1.
 */
package callingapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeController;

import com.garbevel.quicksettings.R;

import store.ShortcutStore;

/**
 * One row on the settings page that leads to the app-settings page (page 1): the tabs stay hidden,
 * so this row is the way there besides a swipe. It shows how many app-settings shortcuts there are.
 */
public final class CallingAppsAdapter extends RecyclerView.Adapter<CallingAppsAdapter.RowHolder> {

    private final Context context;
    /**
     * Used only to reach the page's activity through host.fragment when the row is clicked.
     */
    private final HomeController host;

    public CallingAppsAdapter(Context context, HomeController host) {
        this.context = context;
        this.host = host;
    }

    /** Binds the row again with the current count. */
    public void refresh() {
        // The row is always at position 0, so this rebinds the only row.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.calling_apps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Read from the store on every bind, so the count changes only after refresh() or another
        // rebind.
        int count = ShortcutStore.loadForCallingPackage(context).size();
        ((TextView) holder.itemView.findViewById(R.id.calling_apps_count_txt)).setText(String.valueOf(count));
        // The pager is looked up when the row is clicked, not when it is bound; if it is missing,
        // the click does nothing.
        holder.itemView.setOnClickListener(view -> {
            ViewPager pager = host.fragment.activity.findViewById(R.id.view_pager);
            if (pager != null) {
                pager.setCurrentItem(1);
            }
        });
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View view) {
            super(view);
        }
    }
}
