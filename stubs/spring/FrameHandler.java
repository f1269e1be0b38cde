// Stand-in for androidx.dynamicanimation's AnimationHandler (one per thread): the running spring
// animations, their start delays and the frame scheduling TaskRunnable 2 drives. Nothing in this
// app starts a spring animation.
package spring;

import java.util.ArrayList;
import java.util.HashMap;

public final class FrameHandler {
    public final Holder dispatcher = new Holder();
    public final ArrayList<SpringAnimator> animations = new ArrayList<>();
    public final HashMap<SpringAnimator, Long> delayedStartTimes = new HashMap<>();
    public boolean listDirty;
    public float durationScale = 1.0f;
    public final Holder scaleListenerHolder = new Holder();
    public final Holder frameScheduler = new Holder();
    public Runnable frameRunnable;

    /** One mutable slot; handler and value are the names its readers use. */
    public static final class Holder {
        public Object handler;
        public Object value;
    }
}
