// Stand-in for ConstraintLayout Compose's constrain scope under its obfuscated name (k3.a_2): b the
// container its properties are written to.
package k3;

import androidx.constraintlayout.core.parser.CLContainer;

public final class a_2 {
    public CLContainer b;
}
