/*
 * Chooser row shown at the top, pairing a drawable icon with its title.
 */
package app.ui.shortcut;

import android.graphics.drawable.Drawable;

public final class HeaderItem extends ChooserItem {
    public final Drawable icon;

    public HeaderItem(final Drawable icon, final String title) {
        super(title);
        this.icon = icon;
    }
}
