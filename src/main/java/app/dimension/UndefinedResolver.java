/*
 * Ignores its argument and always returns Size.DEFAULT, so every instance behaves the same.
 */
package app.dimension;

public final class UndefinedResolver implements DimensionResolver {
    @Override
    public final Object resolve(q7.g_2 bitmapLoadContinuation) {
        return Size.DEFAULT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UndefinedResolver && Size.DEFAULT.equals(Size.DEFAULT)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every instance gives this same hash, which matches equals treating all instances as
        // equal.
        return Size.DEFAULT.hashCode();
    }
}
