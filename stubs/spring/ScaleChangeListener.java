// Stand-in for androidx.dynamicanimation's listener of the animator duration scale (API 33+).
package spring;

import android.animation.ValueAnimator;

public abstract class ScaleChangeListener implements ValueAnimator.DurationScaleChangeListener {
}
