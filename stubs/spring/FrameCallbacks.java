// Stand-in for the frame callback androidx.dynamicanimation posts to the Choreographer: on each
// frame it runs the handler's frame runnable.
package spring;

import android.view.Choreographer;

public final class FrameCallbacks implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable runnable;

    public FrameCallbacks(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
