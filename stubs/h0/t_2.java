// Stand-in for Jetpack Compose's lazy-layout item provider under its obfuscated name (h0.t_2):
// b(item) gives the item's content type.
package h0;

public interface t_2 {
    Object b(Object item);
}
