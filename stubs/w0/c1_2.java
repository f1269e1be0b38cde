// Stand-in for Jetpack Compose's State under its obfuscated name (w0.c1_2): a held value.
package w0;

public interface c1_2 {
    Object getValue();
}
