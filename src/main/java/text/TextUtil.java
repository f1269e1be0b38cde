/*
 * Appends the number to the prefix. Note that the number comes first in the arguments but last in
 * the resulting key.
 */
package text;

/**
 * Builds numbered preference keys, e.g. concat(2, "qs_tile_slot_") gives "qs_tile_slot_2".
 */
public final class TextUtil {

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
