// Stand-in for Jetpack Compose's MutableVector under its obfuscated name (y0.d_2): w the backing
// array, y the size, b(x) appends (the array doubles when full).
package y0;

import java.util.Arrays;

public final class d_2<T> {
    public T[] w;
    public int y;

    public d_2(T[] content) {
        this.w = content;
    }

    public void b(T element) {
        if (y == w.length) {
            w = Arrays.copyOf(w, Math.max(1, w.length * 2));
        }
        w[y++] = element;
    }
}
