/*
 * Common base for chooser rows, holding the title every row displays.
 */
package app.ui.shortcut;

public abstract class ChooserItem {
    public final String title;

    public ChooserItem(final String title) {
        this.title = title;
    }
}
