// Stand-in for Jetpack Compose's AndroidComposeView, with the members TaskRunnable 27 and 28 use.
// This app has no Compose UI, so no such view exists.
package compose;

import android.view.MotionEvent;

public abstract class ComposeHostView {
    public boolean hoverExitReceived;
    public MotionEvent previousMotionEvent;

    public abstract void sendMotionEvent(MotionEvent event);

    public abstract void measureAndLayout(boolean sendPointerUpdate);
}
