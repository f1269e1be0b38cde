/*
 * Hands out a single w_2 per instance, built on the first g() call by passing fileSystem.l(source)
 * to AdRequestSource.m and reused after that. close() marks the instance closed and passes the
 * cached w_2, when present, and the optional Closeable to g8.e_2.a. Both methods are synchronized,
 * so building the source and closing cannot interleave.
 */
package app.cache;

import java.io.Closeable;

import a.AdRequestSource;

import lh.u_2;

import yh.t_2;
import yh.w_2;

public final class CacheSource extends u_2 {
    public final t_2 source;
    public final yh.k fileSystem;
    public final String path;
    public final Closeable closeable;
    public boolean closed;
    public w_2 cachedSource;

    public CacheSource(
            t_2 path,
            yh.k fileSystem,
            String metadataContent,
            Closeable closeable) {
        this.source = path;
        this.fileSystem = fileSystem;
        this.path = metadataContent;
        this.closeable = closeable;
    }


    @Override
    public final synchronized void close() {
        // Set before releasing anything, so any later g() throws instead of building a fresh
        // source after close.
        this.closed = true;
        w_2 cached = this.cachedSource;
        if (cached != null) g8.e_2.a(cached);
        Closeable closeable = this.closeable;
        if (closeable != null) g8.e_2.a(closeable);
    }

    @Override
    public final z1.c_2 d() {
        return null;
    }

    @Override
    public final synchronized yh.h_2 g() {
        // Checked before the cache, so even an already built source is not returned once closed.
        if (this.closed) throw new IllegalStateException("closed");
        w_2 cached = this.cachedSource;
        if (cached != null) return cached;
        cached = AdRequestSource.m(this.fileSystem.l(this.source));
        this.cachedSource = cached;
        return cached;
    }
}
