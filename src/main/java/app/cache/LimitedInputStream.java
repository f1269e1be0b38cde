/*
 * Forwards every read, skip and close to the wrapped stream; the only state it adds is the count
 * that available() returns.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;

/** Reports a large available() count until the wrapped stream reaches its end. */
public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    public int remaining;

    public LimitedInputStream(InputStream s) {
        this.wrapped = s;
        // 1073741824 is 2^30; the count is never lowered as bytes are read, only set to 0.
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int read;
        read = this.wrapped.read();
        // Only -1 clears the count; a zero-length read that returns 0 leaves it at 2^30.
        if (read == -1) {
            this.remaining = 0;
        }

        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int read;
        read = this.wrapped.read(buffer);
        if (read == -1) {
            this.remaining = 0;
        }

        return read;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.wrapped.read(buffer, offset, length);
        if (read == -1) {
            this.remaining = 0;
        }

        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping to or past the end leaves the count unchanged, because only a read that returns
        // -1 clears it.
        return this.wrapped.skip(count);
    }
}
