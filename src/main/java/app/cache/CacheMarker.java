/*
 * Declares an empty final subclass of z1.c_2 that adds no state or behavior.
 */
package app.cache;

public final class CacheMarker extends z1.c_2 {
}
