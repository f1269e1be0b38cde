// Stand-in for androidx.dynamicanimation's SpringAnimation with the fields TaskRunnable 2 steps
// each frame. Nothing in this app starts a spring animation.
package spring;

import java.util.ArrayList;

public abstract class SpringAnimator {
    private static final ThreadLocal<FrameHandler> HANDLER = ThreadLocal.withInitial(FrameHandler::new);

    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean endRequested;
    public boolean running;
    public float pendingPosition = Float.MAX_VALUE;
    public SpringForce spring;
    public final ArrayList<Object> endListeners = new ArrayList<>();

    public static FrameHandler getHandler() {
        return HANDLER.get();
    }

    public abstract void setPropertyValue(float value);

    /** The spring: its rest position, the thresholds under which it counts as settled, one step. */
    public abstract static class SpringForce {
        public double finalPosition;
        public double velocityThreshold;
        public double valueThreshold;

        public abstract MassState updateValues(double value, float velocity, long deltaMillis);
    }

    public static final class MassState {
        public float value;
        public float velocity;
    }
}
