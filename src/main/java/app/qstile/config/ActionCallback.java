/*
 * Paywall listener whose failure callback is routed by kind to one of three config screens. Kind 0
 * refreshes the Quick Settings tile screen, kind 1 rebuilds the main screen's options menu, and
 * any other kind saves the shortcut bar. The owner must be an instance of the screen its kind
 * selects, or the cast in onFailed throws ClassCastException.
 */
package app.qstile.config;

import app.paywall.PaywallListener;

import base.ConfigHost;

import com.garbevel.quicksettings.MainActivity;
import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;

public final class ActionCallback implements PaywallListener {
    public final int kind;
    public final ConfigHost owner;

    public ActionCallback(ConfigHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailed() {
        int kind = this.kind;
        ConfigHost owner = this.owner;
        switch (kind) {
            case 0: {
                QsTileConfigActivity activity = (QsTileConfigActivity) owner;
                QsTileManager.requestAllListeningStates(activity);
                int marker = QsTileConfigActivity.STATIC_MARKER;
                activity.updateAdVisibility();
                // The flag is cleared before addAllTiles runs, so a deferred add-all request is
                // carried out once and not again on a later failure callback.
                if (activity.pendingAddAll) {
                    activity.pendingAddAll = false;
                    activity.addAllTiles();
                }
                return;
            }
            case 1:
                ((MainActivity) owner).invalidateOptionsMenu();
                return;
            default: {
                ShortcutBarConfigActivity activity = (ShortcutBarConfigActivity) owner;
                int marker = ShortcutBarConfigActivity.DEFAULT_INDEX;
                activity.onSaveClicked();
                return;
            }
        }
    }
}
