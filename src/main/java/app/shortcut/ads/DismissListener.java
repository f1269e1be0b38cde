package app.shortcut.ads;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import h5.s_2;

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
                // The banner reference is cleared first and setupBannerAd runs at the end, whether
                // or not the info dialog step runs.
                ShortcutAdapter shortcutAdapter = (ShortcutAdapter) this.owner;
                shortcutAdapter.bannerAdView = null;
                s_2 infoDialog = shortcutAdapter.infoDialog;
                // The info dialog step runs only when infoDialog is non-null and n() returns true.
                if (infoDialog != null && infoDialog.n()) {
                    DialogFragment infoDialogFragment = shortcutAdapter.infoDialog;
                    Dialog shownDialog = infoDialogFragment.E0;
                    if (shownDialog instanceof hc.e_2) {
                        hc.e_2 sheetDialog = (hc.e_2) shownDialog;
                        if (sheetDialog.B == null) {
                            sheetDialog.e();
                        }
                        boolean ignored = sheetDialog.B.I;
                    }

                    infoDialogFragment.N(true, false);
                }

                shortcutAdapter.setupBannerAd();
                return;
            default:
                DialogFragment dialogFragment = (DialogFragment) this.owner;
                // Forwards the dismissal only when the fragment holds a dialog; a null dialog ends
                // the call.
                Dialog fragmentDialog = dialogFragment.E0;
                if (fragmentDialog == null) {
                    return;
                }

                dialogFragment.onDismiss(fragmentDialog);
        }
    }
}
