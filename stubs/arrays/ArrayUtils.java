// Stand-in for Kotlin's IntArray.copyInto with default arguments, under the name the code uses:
// copyArray(destOffset, startIndex, defaults, src, dst) copies src from startIndex to its end into
// dst at destOffset (defaults is the Kotlin default-argument mask; the end is always src's end).
package arrays;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static int[] copyArray(int destOffset, int startIndex, int defaults, int[] src, int[] dst) {
        System.arraycopy(src, startIndex, dst, destOffset, src.length - startIndex);
        return dst;
    }
}
