// Stand-in for kotlinx.serialization's SerializationException under its obfuscated name (kh.d_2).
package kh;

public final class d_2 extends IllegalArgumentException {
    public d_2(String message) {
        super(message);
    }
}
