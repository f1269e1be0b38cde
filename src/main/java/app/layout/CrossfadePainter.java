/*
 * Animates between two painters over 200 ms, timed from the first draw rather than from
 * construction. Each draw before the end reads the clock, derives the end painter's alpha from the
 * elapsed fraction, draws the start painter and then the end painter centered in the available
 * area, and bumps frameCount. Once 200 ms have passed, the start painter is released and later
 * draws show only the end painter. The alpha and colorFilter states are written by c() and e() and
 * read on every draw.
 */
package app.layout;

import android.os.SystemClock;

import f2.z0_2;

import hf.w_2;

import p1.y_2;

import w0.c1_2;
import w0.p0_2;

/**
 * Painter that crossfades from one painter to another over 200 milliseconds.
 *
 * @param startPainter An optional painter shown at the start of the animation.
 * @param endPainter An optional painter shown at the end of the animation.
 * @param scale Computes the drawn size of a painter from its own size and the available size.
 * @param reverse Whether the start painter fades out while the end painter fades in.
 */
public final class CrossfadePainter extends u1.b_2 {
    public u1.b_2 startPainter;
    public final u1.b_2 endPainter;
    public final f2.k scale;
    public final boolean reverse;
    public final c1_2 frameCount;
    /**
     * A value of -1 means the clock has not started yet. i() stores the first draw's uptime here.
     */
    public long startTime;
    public final c1_2 alpha;
    public final c1_2 colorFilter;
    public boolean finished;

    public CrossfadePainter(u1.b_2 startPainter, u1.b_2 endPainter, f2.k scale, boolean reverse) {
        this.startPainter = startPainter;
        this.endPainter = endPainter;
        this.scale = scale;
        this.reverse = reverse;
        Integer zero = 0;
        p0_2 policy = p0_2.B;
        this.frameCount = w0.d_2.K(zero, policy);
        this.startTime = -1L;
        this.alpha = w0.d_2.K(1.0f, policy);
        this.colorFilter = w0.d_2.K(null, policy);
    }

    @Override
    public final void c(float opacity) {
        this.alpha.setValue(opacity);
    }

    @Override
    public final void e(y_2 filter) {
        this.colorFilter.setValue(filter);
    }

    /**
     * A missing painter counts as 0 rather than as the 9205357640488583168L marker. So after
     * startPainter is nulled, the result comes from the end painter's values and zeros. If either
     * child returns the marker, the marker is returned; otherwise each part is the larger of the
     * two children's parts, read through o1.f_2.d and o1.f_2.b.
     */
    @Override
    public final long h() {
        long startPainterSize = 0;
        if (this.startPainter != null) {
            startPainterSize = this.startPainter.h();
        }
        long endPainterSize = 0;
        if (this.endPainter != null) {
             endPainterSize = this.endPainter.h();
        }

        boolean isStartSizeSpecified = startPainterSize != 9205357640488583168L;
        boolean isEndSizeSpecified = endPainterSize != 9205357640488583168L;
        if (!isStartSizeSpecified || !isEndSizeSpecified) {
            return 9205357640488583168L;
        } else {
            return jb.b_2.d(
                    Math.max(o1.f_2.d(startPainterSize), o1.f_2.d(endPainterSize)),
                    Math.max(o1.f_2.b(startPainterSize), o1.f_2.b(endPainterSize))
            );
        }
    }

    @Override
    public final void i(r1.e_2 drawScope) {
        final long uptimeMillis = SystemClock.uptimeMillis();
        if (this.finished) {
            drawPainter(drawScope, this.endPainter, ((Number) this.alpha.getValue()).floatValue());
        } else {
            if (this.startTime == -1) {
                this.startTime = uptimeMillis;
            }
            // For example, 100 ms after startTime gives 100 / 200 = 0.5, and 250 ms gives 1.25.
            // The finished check below uses this unbounded value, not rangeLimit.
            final float elapsedFraction = ((float) (uptimeMillis - this.startTime)) / 200;
            final float rangeLimit = lb.f_2.r(elapsedFraction, 0.0f, 1.0f);
            final float endAlpha = ((Number) this.alpha.getValue()).floatValue()
                    * rangeLimit;
            float startAlpha;
            // With reverse, the two alphas always sum to alpha: with alpha 1 at fraction 0.5, each
            // painter gets 0.5. Without reverse, the start painter keeps the full alpha
            // underneath.
            if (this.reverse) {
                startAlpha = ((Number) this.alpha.getValue()).floatValue() - endAlpha;
            } else {
                startAlpha = ((Number) this.alpha.getValue()).floatValue();
            }

            // This is set before drawing, so the frame that crosses 200 ms still draws both
            // painters once. It then drops the start painter instead of requesting another frame.
            this.finished = elapsedFraction >= 1.0f;
            drawPainter(drawScope, this.startPainter, startAlpha);
            drawPainter(drawScope, this.endPainter, endAlpha);
            if (this.finished) {
                this.startPainter = null;
            } else {
                // Changing the state schedules the next frame
                c1_2 frameCountState = this.frameCount;
                frameCountState.setValue(((Number) frameCountState.getValue()).intValue() + 1);
            }
        }
    }

    public final void drawPainter(r1.e_2 drawScope, u1.b_2 painter, final float alpha) {
        boolean isPainterInstanceValid = painter != null;
        // Null painters and alphas at or below 0 draw nothing.
        if (isPainterInstanceValid && !(alpha <= 0.0f)) {
            final long size = drawScope.c();

            final long srcSize = painter.h();

            long drawSize;
            // The scaled size is used only when both the painter's size and the available size
            // avoid the marker and fail the o1.f_2.e check; otherwise the painter fills the
            // available size.
            if (srcSize != 9205357640488583168L && !o1.f_2.e(srcSize) && size != 9205357640488583168L && !o1.f_2.e(size)) {
                drawSize = z0_2.i(srcSize, this.scale.a(srcSize, size));
            } else {
                drawSize = size;
            }

            final c1_2 state = this.colorFilter;

            if (size == 9205357640488583168L || o1.f_2.e(size)) {
                painter.g(drawScope, drawSize, alpha, (y_2) state.getValue());
                return;
            }

            // Center the painter within the available size
            final float offset_x = (o1.f_2.d(size) - o1.f_2.d(drawSize)) / 2;
            // For example, if o1.f_2.d gives 100 for size and 60 for drawSize, offset_x is (100 −
            // 60) / 2 = 20. The call after drawing passes the negated offsets, pairing the two
            // calls around the draw.
            final float offset_y = (o1.f_2.b(size) - o1.f_2.b(drawSize)) / 2;
            ((w_2) drawScope.X().x).s(offset_x, offset_y, offset_x, offset_y);
            painter.g(drawScope, drawSize, alpha, (y_2) state.getValue());
            ((w_2) drawScope.X().x).s(-offset_x, -offset_y, -offset_x, -offset_y);
        }

    }
}
