/*
 * Connects QsTileConfigActivity to two sources. Paywall loading changes post task 4 to the UI
 * thread whatever the flag's value. Integer results from the view model's events LiveData either
 * add the next tile or show a manual-add dialog.
 */
package app.qstile.config;

import android.app.Activity;
import android.os.Build;

import androidx.lifecycle.Observer;

import app.paywall.LoadingCallback;

import com.garbevel.quicksettings.qstile.QsTileConfigActivity;

import dispatch.TaskRunnable;

public final class ActivityCallbacks implements Observer, LoadingCallback {
    public final QsTileConfigActivity activity;

    public ActivityCallbacks(QsTileConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        int marker = QsTileConfigActivity.STATIC_MARKER;
        Activity host = this.activity;
        host.runOnUiThread(new TaskRunnable(host, 4));
    }

    @Override
    public void onChanged(Object value) {
        Integer result = (Integer) value;
        QsTileConfigActivity host = this.activity;
        if (result == null) {
            int marker = QsTileConfigActivity.STATIC_MARKER;
            host.getClass();
            return;
        }

        // Resetting the event to null consumes it so it is not handled twice; the reset reaches
        // this observer again with null, which the branch above ignores.
        host.viewModel.events.setValue(null);
        int code = result;
        // Below API 33 the cleared result is simply dropped. From 33 on, codes 0, 1 and 2 move on
        // to the next tile. Any other code, such as 3, opens the manual-add dialog listing the
        // added tiles, unless the activity is finishing or destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (code == 0) {
                host.addNextTile();
                return;
            }
            if (code == 1 || code == 2) {
                host.addNextTile();
                return;
            }
            if (!host.isFinishing() && !host.isDestroyed()) {
                host.showManualAddDialog(host.describeAddedTiles());
            }
        }
    }
}
