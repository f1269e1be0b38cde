/*
 * Inflates the tile setup layout and finds its views once. It covers a banner, six slot cards each
 * wrapped in a SlotCardBinding, two buttons and a list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garbevel.quicksettings.R;

/**
 * View binding of the tile setup screen (layout activity_qs_tile_config).
 */
public final class QsTileConfigBinding {
    public final View root;
    public final View premiumBanner;
    public final SlotCardBinding slot0;
    public final SlotCardBinding slot1;
    public final SlotCardBinding slot2;
    public final SlotCardBinding slot3;
    public final SlotCardBinding slot4;
    public final SlotCardBinding slot5;
    public final Button addButton;
    public final Button clearButton;
    public final RecyclerView recyclerView;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private QsTileConfigBinding(View root) {
        this.root = root;
        this.premiumBanner = root.findViewById(R.id.premium_banner);
        // Each slot id must exist in the layout. A missing one gives null here, and
        // SlotCardBinding then fails with NullPointerException.
        this.slot0 = SlotCardBinding.bind(root.findViewById(R.id.slot_0));
        this.slot1 = SlotCardBinding.bind(root.findViewById(R.id.slot_1));
        this.slot2 = SlotCardBinding.bind(root.findViewById(R.id.slot_2));
        this.slot3 = SlotCardBinding.bind(root.findViewById(R.id.slot_3));
        this.slot4 = SlotCardBinding.bind(root.findViewById(R.id.slot_4));
        this.slot5 = SlotCardBinding.bind(root.findViewById(R.id.slot_5));
        this.addButton = root.findViewById(R.id.add_button);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static QsTileConfigBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its layout_ parameters are not
        // resolved against a parent. The caller must add root itself, for example with
        // setContentView.
        return new QsTileConfigBinding(inflater.inflate(R.layout.activity_qs_tile_config, null, false));
    }
}
