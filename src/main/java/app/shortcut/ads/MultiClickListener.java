/*
 * Click handler with nine behaviours selected by kind, each casting target to the type it needs.
 * The behaviours open the paywall from the hero card, close a sheet on an outside touch, finish an
 * owner, an action mode or a dialog, dispatch dialog button messages, collapse a toolbar's action
 * view and click a preference. Kind 1 does nothing. The nb.e_2 constructor fixes kind at 5 and
 * rejects a null dialog.
 */
package app.shortcut.ads;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import base.BaseActivity;
import app.home.HomeController;
import app.paywall.PaywallController;

import com.garbevel.quicksettings.MainActivity;
import com.garbevel.quicksettings.R;
import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiClickListener(nb.e_2 dialog) {
        this.kind = 5;

        Objects.requireNonNull(dialog);
        this.target = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                HeroCardAdapter adapter = (HeroCardAdapter) this.target;
                HomeController host = adapter.host;
                // Each lookup quietly ends the click: a missing host, a non-MainActivity activity
                // or a missing billing controller means no paywall opens.
                if (host == null) {
                    return;
                }

                BaseActivity activity = host.fragment.activity;
                if (activity instanceof MainActivity == false) {
                    return;
                }

                PaywallController billing = ((MainActivity) activity).billing;
                if (billing == null) {
                    return;
                }

                billing.show();
                return;
            case 1:
                // MaterialCalendar's day/year toggle: its selector state and frames are private to
                // Material, which handles this click itself.
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                return;
            case 2:
                hc.e_2 sheet = (hc.e_2) this.target;
                // Nothing happens unless the sheet's F flag is set and the sheet is showing.
                if (!sheet.F || !sheet.isShowing()) {
                    return;
                }

                if (!sheet.H) {
                    // The windowCloseOnTouchOutside theme attribute defaults to true if absent; it
                    // is read once and cached in G, and H records the read, so later clicks skip
                    // the lookup.
                    TypedArray closeOnTouchOutsideTypedArray = sheet.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    sheet.G = closeOnTouchOutsideTypedArray.getBoolean(0, true);
                    closeOnTouchOutsideTypedArray.recycle();
                    sheet.H = true;
                }

                if (!sheet.G) {
                    return;
                }

                sheet.cancel();
                return;
            case 3:
                ia.j_2 owner = (ia.j_2) this.target;
                // S is set before w is finished, so it already holds 2 when the finish takes
                // effect.
                owner.S = 2;
                owner.w.finish();
                return;
            case 4:
                j.g_2 controller = (j.g_2) this.target;
                Message message;
                // The clicked view is compared with three button views; a match that has a stored
                // message sends a copy of it, because Message.obtain copies the original and
                // leaves it free for reuse.
                if (v == controller.i_3 && controller.k != null) {
                    message = Message.obtain(controller.k);
                } else if (v == controller.l && controller.n != null) {
                    message = Message.obtain(controller.n);
                } else if (v == controller.o && controller.q != null) {
                    message = Message.obtain(controller.q);
                } else {
                    message = null;
                }

                if (message != null) {
                    message.sendToTarget();
                }

                // Message 1 carrying b goes to F after every click, even when the view matched no
                // button.
                controller.F.obtainMessage(1, controller.b).sendToTarget();
                return;
            case 5:
                nb.e_2 dialog = (nb.e_2) this.target;
                dialog.F();
                return;
            case 6:
                ActionMode handler = (ActionMode) this.target;
                handler.finish();
                return;
            case 7:
                Toolbar toolbar = (Toolbar) this.target;
                // Collapses the expanded action view, if there is one.
                toolbar.collapseActionView();
                return;
            default:
                // Kinds above 7, and negative kinds, arrive here and pass the click on to the
                // preference.
                Preference preference = (Preference) this.target;
                preference.performClick();
        }
    }
}
