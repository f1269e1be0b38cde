/*
 * RecyclerView adapter for a single premium hero card. The collapsed flag starts from
 * AppState.isPremium, so premium users get an empty list. Each bound card sends its click to
 * MultiClickListener kind 0, which reaches the paywall through host.
 */
package app.shortcut.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.AppState;
import app.home.HomeController;

import com.garbevel.quicksettings.R;

/**
 * Shows the premium hero card as a single item unless collapsed.
 */
public final class HeroCardAdapter extends RecyclerView.Adapter<HeroCardViewHolder> {

    public final LayoutInflater inflater;

    public final HomeController host;
    
    /**
     * getItemCount reads this on every call, so changing it moves the count between 0 and 1.
     */
    public boolean collapsed;

    public HeroCardAdapter(Context context, HomeController host) {
        inflater = LayoutInflater.from(context);
        this.host = host;
        collapsed = AppState.isPremium;
    }

    @Override
    public int getItemCount() {
        return collapsed ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(HeroCardViewHolder holder, int position) {
        // A new listener is made on each bind; position is ignored because there is at most one
        // item.
        holder.itemView.setOnClickListener(new MultiClickListener(this, 0));
    }

    @Override
    public HeroCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.premium_hero_card, parent, false);
        return new HeroCardViewHolder(view);
    }
}
