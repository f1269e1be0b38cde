/*
 * Plain holder for the views of the shortcut bar setup screen, filled in by its constructor. It
 * keeps a switch, three texts, four preview positions, a list and a save button.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_shortcut_bar_config; the root and the ad container are looked up but not kept.
 */
public final class ShortcutBarConfigBinding {
    /**
     * Typed as SwitchCompat from appcompat, so callers get that class's API rather than the
     * platform Switch.
     */
    public final SwitchCompat enableSwitch;
    public final TextView hintTxt;
    public final TextView premiumBannerTxt;
    /**
     * previewIcon, previewLabel and previewSlot with the same digit belong to one preview
     * position, numbered 0 to 3. Code that fills the preview by index must keep the three groups
     * in step.
     */
    public final ImageView previewIcon0;
    public final ImageView previewIcon1;
    public final ImageView previewIcon2;
    public final ImageView previewIcon3;
    public final TextView previewLabel0;
    public final TextView previewLabel1;
    public final TextView previewLabel2;
    public final TextView previewLabel3;
    /**
     * The slot layouts are the containers of each preview position, holding that position's icon
     * and label views.
     */
    public final LinearLayout previewSlot0;
    public final LinearLayout previewSlot1;
    public final LinearLayout previewSlot2;
    public final LinearLayout previewSlot3;
    public final RecyclerView recyclerView;
    public final MaterialButton saveBtn;

    /**
     * Nothing is checked: every argument, null included, is stored as given. rootView and
     * adContainer are accepted only to be dropped, so no field gives access to them later.
     */
    public ShortcutBarConfigBinding(LinearLayout rootView, FrameLayout adContainer, SwitchCompat enableSwitch, TextView hintTxt,
            TextView premiumBannerTxt, ImageView previewIcon0, ImageView previewIcon1, ImageView previewIcon2, ImageView previewIcon3,
            TextView previewLabel0, TextView previewLabel1, TextView previewLabel2, TextView previewLabel3, LinearLayout previewSlot0,
            LinearLayout previewSlot1, LinearLayout previewSlot2, LinearLayout previewSlot3, RecyclerView recyclerView,
            MaterialButton saveBtn) {
        this.enableSwitch = enableSwitch;
        this.hintTxt = hintTxt;
        this.premiumBannerTxt = premiumBannerTxt;
        this.previewIcon0 = previewIcon0;
        this.previewIcon1 = previewIcon1;
        this.previewIcon2 = previewIcon2;
        this.previewIcon3 = previewIcon3;
        this.previewLabel0 = previewLabel0;
        this.previewLabel1 = previewLabel1;
        this.previewLabel2 = previewLabel2;
        this.previewLabel3 = previewLabel3;
        this.previewSlot0 = previewSlot0;
        this.previewSlot1 = previewSlot1;
        this.previewSlot2 = previewSlot2;
        this.previewSlot3 = previewSlot3;
        this.recyclerView = recyclerView;
        this.saveBtn = saveBtn;
    }
}
