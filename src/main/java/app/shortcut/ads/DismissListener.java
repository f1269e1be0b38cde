/*
 * Handles a dialog's dismissal in two ways chosen by kind. Kind 0 clears a shortcut adapter's
 * banner ad view, closes that adapter's info dialog if the fragment is attached, then sets the
 * banner ad up again. Any other kind passes the dismissal to a DialogFragment's own onDismiss,
 * provided the fragment still has a dialog.
 */
package app.shortcut.ads;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final Object owner;

    public DismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                ShortcutAdapter shortcutAdapter = (ShortcutAdapter) this.owner;
                // The old banner view is dropped before setupBannerAd runs at the end of this
                // case.
                shortcutAdapter.bannerAdView = null;
                DialogFragment infoDialog = shortcutAdapter.infoDialog;
                // The info dialog step runs only when infoDialog is non-null and isAdded() returns true.
                if (infoDialog != null && infoDialog.isAdded()) {
                    DialogFragment infoDialogFragment = shortcutAdapter.infoDialog;
                    Dialog shownDialog = infoDialogFragment.getDialog();
                    if (shownDialog instanceof BottomSheetDialog) {
                        BottomSheetDialog sheetDialog = (BottomSheetDialog) shownDialog;
                        if (sheetDialog.getBehavior() == null) {
                            sheetDialog.getBehavior();
                        }
                        boolean ignored = sheetDialog.getBehavior().isHideable();
                    }

                    // Allowing state loss lets the fragment close even after the activity's state
                    // has been saved, where a plain dismiss would throw.
                    infoDialogFragment.dismissAllowingStateLoss();
                }

                shortcutAdapter.setupBannerAd();
                return;
            default:
                DialogFragment dialogFragment = (DialogFragment) this.owner;
                Dialog fragmentDialog = dialogFragment.getDialog();
                // A fragment with no dialog has nothing to pass on, so the callback stops here.
                if (fragmentDialog == null) {
                    return;
                }

                dialogFragment.onDismiss(fragmentDialog);
        }
    }
}
