package app.layout;

import uf.a0_2;

/**
 * Flow that collects its upstream through a {@link SafeCollector} of the given kind.
 */
public final class CollectorWrapper implements wg.h_2 {

    public final int kind;
    public final wg.h_2 upstream;

    /**
     * Constructor for {@link CollectorWrapper}.
     *
     * @param upstream The flow whose values are collected.
     * @param kind     The kind passed on to the {@link SafeCollector}.
     */
    public CollectorWrapper(wg.h_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(wg.i_2 collector, yf.c_2 continuation) {
        // The three branches differ only in the kind given to SafeCollector. Any kind other than 0
        // or 1 is passed on as 2.
        switch (kind) {
            case 0:
            {
                SafeCollector safeCollector = new SafeCollector(collector, 0);
                Object collect = upstream.collect(safeCollector, continuation);
                // A collect that has completed is reported as a0_2.a. COROUTINE_SUSPENDED is
                // returned unchanged so the caller suspends as well.
                if (collect != zf.a_2.COROUTINE_SUSPENDED) {
                    return a0_2.a;
                }
                return collect;
            }
            case 1:
            {
                SafeCollector safeCollector = new SafeCollector(collector, 1);
                Object collect = upstream.collect(safeCollector, continuation);
                if (collect != zf.a_2.COROUTINE_SUSPENDED) {
                    return a0_2.a;
                }
                return collect;
            }
            default:
            {
                SafeCollector safeCollector = new SafeCollector(collector, 2);
                Object collect = upstream.collect(safeCollector, continuation);
                if (collect != zf.a_2.COROUTINE_SUSPENDED) {
                    return a0_2.a;
                }
                return collect;
            }
        }
    }
}
