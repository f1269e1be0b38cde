/*
 * Lifecycle owner whose lifecycle is always the shared g_2.a instance.
 */
package b8;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class f_2 implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return g_2.a;
    }
}
