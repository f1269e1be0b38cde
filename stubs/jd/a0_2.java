// Stand-in for Jetpack Compose's precondition helper under its obfuscated name (jd.a0_2): T(msg)
// throws IllegalStateException with the message.
package jd;

public final class a0_2 {
    private a0_2() {}

    public static void T(String message) {
        throw new IllegalStateException(message);
    }
}
