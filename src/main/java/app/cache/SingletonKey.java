/*
 * Key whose instances are all equal to one another and share one class-based hash code, while each
 * holds its own bh.k built with 4.
 */
package app.cache;

public final class SingletonKey {
    public final bh.k buffer;

    public SingletonKey() {
        // Reading the static field initializes its class first.
        int ignored = bh.l.a;
        this.buffer = new bh.k(4);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
