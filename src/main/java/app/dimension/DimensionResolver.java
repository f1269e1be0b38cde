/*
 * Declares one operation, resolve, which produces a result as a plain Object.
 */
package app.dimension;

public abstract interface DimensionResolver {
    public abstract Object resolve(q7.g_2 bitmapLoadContinuation);
}
