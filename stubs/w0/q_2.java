// Stand-in for a Kotlin string-building helper under its obfuscated name (w0.q_2): m(text) is a
// StringBuilder that starts with text.
package w0;

public final class q_2 {
    private q_2() {}

    public static StringBuilder m(String text) {
        return new StringBuilder(text);
    }
}
