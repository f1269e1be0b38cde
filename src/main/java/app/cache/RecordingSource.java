package app.cache;

import yh.c0_2;

/** Remembers the last exception thrown while reading from the delegate. */
public final class RecordingSource extends yh.l {
    public Exception failure;

    @Override
    public final long r(long byteCount, yh.f_2 sink) {
        try {
            return super.r(byteCount, sink);
        } catch (Exception e) {
            // Keeps the exception for later inspection, then rethrows it so callers still see the
            // same failure.
            this.failure = e;
            throw e;
        }
    }

    public RecordingSource(c0_2 delegate) {
        super(delegate);
    }
}
