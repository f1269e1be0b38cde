// Stand-in for ConstraintLayout's CLObject under its obfuscated name (o3.f_2), made from its source
// text.
package o3;

public final class f_2 extends b_2 {
    public final char[] content;

    public f_2(char[] content) {
        this.content = content;
    }
}
