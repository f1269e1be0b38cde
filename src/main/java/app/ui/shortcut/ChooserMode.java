/*
 * Chooser modes; the adapter adds its tile row only in Settings mode.
 */
package app.ui.shortcut;

public enum ChooserMode {
    Settings,
    AppSettings;
    private ChooserMode() {
    }
}
