/*
 * Each measure pass writes its incoming constraints into a state flow, measures the child with
 * those same constraints, and reports the child's w and x as its own size. resolve() collects that
 * same flow through a CollectorWrapper of kind 1.
 */
package app.layout;

import app.dimension.DimensionResolver;
import app.bitmaploader.BitmapLoadContinuation;

import f2.j0_2;
import f2.l0_2;
import f2.m0_2;
import f2.s0_2;
import f2.w_2;

import wg.k0_2;
import wg.t0_2;

/**
 * Layout modifier that publishes the constraints it is measured with to a flow,
 * from which it also resolves.
 */
public final class ScaleLayout implements DimensionResolver, w_2 {

    /**
     * Holds LayoutDefaults.EmptySize until the first measure pass writes real constraints.
     */
    public final t0_2 state = k0_2.b(new e3.a_2(LayoutDefaults.EmptySize));

    @Override
    public final Object resolve(BitmapLoadContinuation continuation) {
        return k0_2.i(new CollectorWrapper(this.state, 1), continuation);
    }

    @Override
    public final l0_2 measure_3p2s80s(
            m0_2 receiver,
            j0_2 measurable,
            long constraints) {
        e3.a_2 newConstraints = new e3.a_2(constraints);
        t0_2 stateFlow = this.state;
        stateFlow.getClass();
        // The flow is written before the child is measured, so resolvers see these constraints
        // before this pass finishes.
        stateFlow.i(null, newConstraints);
        final s0_2 measured = measurable.B(constraints);
        return receiver.h0(measured.w, measured.x, vf.u_2.w, new e0.k(measured, 12));
    }
}
