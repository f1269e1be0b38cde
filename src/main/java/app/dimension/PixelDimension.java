/*
 * Wraps a positive pixel count as a value object whose equality, hash code and string form all
 * come from that one count.
 */
package app.dimension;

import th.l;

public final class PixelDimension extends l {
    public final int px;

    public PixelDimension(int px) {
        // The count is stored and then checked, so zero or a negative value throws from the
        // constructor, e.g. new PixelDimension(0) fails.
        this.px = px;
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PixelDimension)) {
            return false;
        }
        PixelDimension pixelDimension = (PixelDimension) other;
        if (this.px != pixelDimension.px) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, so two equal instances always hash alike.
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
