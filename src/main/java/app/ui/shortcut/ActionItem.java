/*
 * Chooser row for an action, holding its numeric id, icon resource and inherited title.
 */
package app.ui.shortcut;

public final class ActionItem extends ChooserItem {
    public final int iconRes;
    public final int id;

    public ActionItem(final int id, final int iconRes, final String title) {
        super(title);
        this.id = id;
        this.iconRes = iconRes;
    }
}
