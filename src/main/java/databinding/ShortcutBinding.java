/*
 * Holder for the views shared by the pinned and setting shortcut screens, so one piece of code can
 * drive either. It keeps the texts, icon, shortcut card, native ad card, progress view and scroll
 * view.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.commonlib.ad.NativeAdCardView;

/**
 * Views of activity_pinned_shortcut and activity_setting_shortcut (both share these ids); the root
 * and the ad container are looked up but not kept.
 */
public final class ShortcutBinding {
    public final TextView actionTxt;
    public final CardView cardviewShortcut;
    public final TextView descTxt;
    public final ImageView iconImg;
    /**
     * Typed as NativeAdCardView, so callers can use that class's own methods without casting.
     */
    public final NativeAdCardView nativeAdCardview;
    public final LinearLayout progressView;
    public final ScrollView scrollview;

    /**
     * No null checks: whatever the caller passes is stored, and the root and ad container
     * arguments are discarded.
     */
    public ShortcutBinding(ConstraintLayout rootView, TextView actionTxt, FrameLayout adContainer, CardView cardviewShortcut,
            TextView descTxt, ImageView iconImg, NativeAdCardView nativeAdCardview, LinearLayout progressView, ScrollView scrollview) {
        this.actionTxt = actionTxt;
        this.cardviewShortcut = cardviewShortcut;
        this.descTxt = descTxt;
        this.iconImg = iconImg;
        this.nativeAdCardview = nativeAdCardview;
        this.progressView = progressView;
        this.scrollview = scrollview;
    }
}
