// Stand-in for AndroidX core's ViewPropertyAnimatorCompat under its obfuscated name (l4.h1_2):
// a(alpha) animates the view's alpha, b() cancels, d(listener) sets the listener.
package l4;

import android.view.View;

public final class h1_2 {
    private final View view;
    public Listener listener;

    public h1_2(View view) {
        this.view = view;
    }

    public void a(float alpha) {
        view.animate().alpha(alpha);
    }

    public void b() {
        view.animate().cancel();
    }

    public void d(Listener listener) {
        this.listener = listener;
    }

    /** Told of the animation's start, end and cancel. */
    public interface Listener {
    }
}
