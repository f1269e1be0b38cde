// Stand-in for ConstraintLayout Compose's constrain scope under its obfuscated name (k3.a_2): b the
// container its properties are written to.
package k3;

import o3.b_2;

public final class a_2 {
    public b_2 b;
}
