/*
 * Unit of work whose d() passes job to B on context.d with the attempt raised by one; JobRunnable
 * runs it when no network is connected.
 */
package app.scheduling;

import l7.k;

import m9.i_2;

public final class RescheduleTask implements u9.b_2 {
    public final k context;
    public final i_2 job;
    public final int attempt;

    public RescheduleTask(k context, i_2 job, int attempt) {
        this.context = context;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object d() {
        l7.f_2 scheduler = (l7.f_2)this.context.d;
        scheduler.B(this.job, this.attempt + 1, false);
        return null;
    }
}
