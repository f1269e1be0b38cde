// Stand-in for ConstraintLayout Compose's Dimension under its obfuscated name (k3.l): a the value,
// b the minimum and c the maximum bound; a bound is unset while both x and y are null; e() writes
// a part as a layout element.
package k3;

import androidx.constraintlayout.core.parser.CLElement;

public final class l {
    public Part a;
    public Part b;
    public Part c;

    public abstract static class Part {
        public Object x;
        public Object y;

        public abstract CLElement e();
    }
}
