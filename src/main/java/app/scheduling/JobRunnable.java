/*
 * Performs one attempt of job: it runs an AdRequestSource task through the guard in context.f,
 * then checks the active network. When a network is connected, the job goes to context.l; when
 * none is, or when a u9.a_2 is thrown, the job goes to B on context.d with attempt + 1. onComplete
 * runs in every case, even when some other exception propagates.
 */
package app.scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ads.AdRequestSource;

import l7.k;

import m9.i_2;

import t9.h_2;

public final class JobRunnable implements Runnable {
    public final k context;
    public final i_2 job;
    public final int attempt;
    public final Runnable onComplete;

    public JobRunnable(k context, i_2 job, int attempt, Runnable onComplete) {
        this.context = context;
        this.job = job;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        i_2 job = this.job;
        int attempt = this.attempt;
        Runnable onComplete = this.onComplete;
        k context = this.context;
        u9.c_2 guard = (u9.c_2)context.f;

        try {
            t9.d_2 store = (t9.d_2)context.c;
            AdRequestSource storeTask = new AdRequestSource(store, 29);
            ((h_2)guard).i(storeTask);
            NetworkInfo info =
                    ((ConnectivityManager)((Context)context.a_3).getSystemService("connectivity"))
                            .getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and null counts as not
            // connected.
            if (info != null && info.isConnected()) {
                context.l(job, attempt);
            } else {
              RescheduleTask task = new RescheduleTask(context, job, attempt);
                ((h_2)guard).i(task);
            }
        } catch (u9.a_2 exception) {
            l7.f_2 scheduler = (l7.f_2)context.d;
            // Makes the same call that RescheduleTask.d makes, so a u9.a_2 from any step above
            // counts as a failed attempt and schedules the next one.
            scheduler.B(job, attempt + 1, false);
        } finally {
            onComplete.run();
        }

    }
}
