/*
 * Wraps either a caller-supplied Dialog or a lazily built empty AlertDialog in a DialogFragment,
 * and forwards cancellation to an optional listener.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public AlertDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Turned off only on the fallback path, before the empty AlertDialog is built.
            setShowsDialog(false);
            // The built AlertDialog is kept in the field, so later calls reuse it instead of
            // creating another.
            if (alertDialog == null) {
                Activity activity = getActivity();
                // Throws if the fragment is not attached to an activity, since the builder needs
                // one.
                Preconditions.checkNotNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    public AlertDialogFragment(int unused) {}
}
