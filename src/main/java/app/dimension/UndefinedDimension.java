/*
 * A single shared instance marks a dimension with no value and prints a fixed label.
 */
package app.dimension;

import th.l;

public final class UndefinedDimension extends l {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
