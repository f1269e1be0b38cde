/*
 * Lifecycle observer holding a Lifecycle and a c1_2 value. When its owner reaches destroy it calls
 * c(null) on that value, and it does nothing on any other event.
 */
package b8;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import tg.c1_2;

public final class a_2 implements DefaultLifecycleObserver {
    public final Lifecycle w;
    public final c1_2 x;

    public a_2(Lifecycle lifecycle, c1_2 disposable) {
        this.w = lifecycle;
        this.x = disposable;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.x.c(null);
    }
}
