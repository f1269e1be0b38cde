/*
 * Bundles three callbacks that share one owner object, whose real type depends on the interface
 * method used. As u9.b_2, mode 0 treats owner as l7.k and, in one transaction, empties
 * log_event_dropped and stores store.x.d() as last_metrics_upload_ms. Any other mode treats owner
 * as hf.u_2 and sends every job from a query to l7.f_2.B with attempt 1. attachCompleter needs
 * owner to be an f0_2, and onLoadingChanged needs a ShortcutBarConfigActivity.
 */
package app.scheduling;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;

import app.paywall.LoadingCallback;

import hf.u_2;

import j3.h_2;
import j3.i_2;

import l7.k;

import m6.l;

import s0.n1_2;

import tg.f0_2;

public final class MaintenanceTask implements u9.b_2,i_2,LoadingCallback {
    public final int mode;
    public final Object owner;

    public MaintenanceTask(Object thisObject, int thisSwitch) {
        this.mode = thisSwitch;
        this.owner = thisObject;
    }

    @Override
    public Object d() {
        switch (mode) {
            case 0:
                t9.h_2 store = (t9.h_2)(t9.c_2)((k)this.owner).i;
                SQLiteDatabase db = store.a();
                // The delete and the update commit together only if setTransactionSuccessful runs;
                // if either statement throws, endTransaction rolls both back.
                db.beginTransaction();

                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.x.d()).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            default:
            u_2 source = (u_2)this.owner;
            Iterable<m9.i_2> jobs = (Iterable<m9.i_2>)((t9.h_2)(t9.d_2)source.x_3).d(new l(20));
            // Every job returned by the query is scheduled at attempt 1, however many attempts it
            // had before.
            for (m9.i_2 job : jobs) {
                ((l7.f_2)source.y).B(job, 1, false);
            }
            return null;
        }
    }

    @Override
    public Object attachCompleter(h_2 completer) {
        f0_2 deferred = (f0_2)owner;
        // The n1_2 built with 2 links the deferred to the completer; the returned string serves
        // only as a label for the future.
        deferred.h(new n1_2(2, completer, deferred));
        return "Deferred.asListenableFuture";
    }

    @Override
    public void onLoadingChanged(boolean isPurchasing) {
        // The boolean argument is ignored, so every call posts the same runnable to the activity's
        // UI thread.
        Activity activity = (ShortcutBarConfigActivity) owner;
        int requestCode = ShortcutBarConfigActivity.R;
        activity.runOnUiThread(new j8.c_2(activity, 12));
    }
}
