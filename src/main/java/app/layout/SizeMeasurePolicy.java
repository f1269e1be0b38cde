package app.layout;

import f2.k0_2;
import f2.l0_2;
import f2.m0_2;

import java.util.List;

/**
 * Measure policy whose size is taken from the incoming constraints alone.
 */
public final class SizeMeasurePolicy implements k0_2 {

    /**
     * Shared instance of {@link SizeMeasurePolicy}.
     */
    public static final SizeMeasurePolicy INSTANCE = new SizeMeasurePolicy();

    @Override
    public final l0_2 measure_3p2s80s(
            m0_2 scope,
            List measurables,
            long constraints
    ) {
        // The measurables are never measured or placed; the reported size depends only on the
        // constraints passed in.
        int w = e3.a_2.j(constraints);
        int h = e3.a_2.i(constraints);
        return scope.h0(w, h, vf.u_2.w, PlacementBlock.INSTANCE);
    }

}
