/*
 * Process-wide Lifecycle that is permanently resumed and never ends. Observers are driven through
 * create, start and resume as soon as they are added, and removing one does nothing. The singleton
 * a and the owner b belong together, and b returns a as its lifecycle.
 */
package b8;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class g_2 extends Lifecycle {
    public static final g_2 a = new g_2();
    public static final f_2 b = new f_2();

    @Override
    public final void addObserver(LifecycleObserver lifecycleObserver) {
        // Only DefaultLifecycleObserver is accepted, because its callbacks are invoked directly;
        // any other observer type throws IllegalArgumentException.
        if (!(lifecycleObserver instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((lifecycleObserver + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) lifecycleObserver;
        f_2 owner = b;
        // Always resumed: move every observer straight through to the resumed state.
        defaultLifecycleObserver.onCreate(owner);
        defaultLifecycleObserver.onStart(owner);
        defaultLifecycleObserver.onResume(owner);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver lifecycleObserver) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
