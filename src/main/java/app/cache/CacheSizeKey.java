/*
 * Wraps one immutable int in a final subclass of z1.c_2.
 */
package app.cache;

public final class CacheSizeKey extends z1.c_2 {
    public final int size;

    public CacheSizeKey(int size) {
        this.size = size;
    }

}
