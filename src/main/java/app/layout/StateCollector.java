package app.layout;

import app.bitmaploader.BitmapLoadContinuation;
import app.dimension.DimensionResolver;

import wg.k0_2;
import wg.t0_2;

/**
 * {@link DimensionResolver} that resolves from the flow held by a {@link StateHolder}.
 */
public final class StateCollector implements DimensionResolver {

    public final StateHolder holder;

    /**
     * Constructor for {@link StateCollector}.
     *
     * @param holder The holder of the flow to resolve from.
     */
    public StateCollector(StateHolder holder) {
        this.holder = holder;
    }

    /**
     * Collects the holder's flow using a suspend function.
     *
     * @param continuation The continuation of the caller.
     */
    @Override
    public final Object resolve(BitmapLoadContinuation continuation) {
        t0_2 state = holder.stateFlow;
        // Kind 0 selects the SafeCollector variant used here; ScaleLayout wraps its own flow with
        // kind 1. The result of k0_2.i is returned unchanged.
        return k0_2.i(new CollectorWrapper(state, 0), continuation);
    }
}
