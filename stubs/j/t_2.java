// Stand-in for AppCompat's animator listener under its obfuscated name (j.t_2) that ends the
// action mode view's fade (kind 2: the fade-out when the mode finishes).
package j;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class t_2 extends ViewPropertyAnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public t_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
