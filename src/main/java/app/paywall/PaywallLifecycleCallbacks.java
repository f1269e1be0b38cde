package app.paywall;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.SystemBarStyle;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Applies system bar styles to RevenueCat's paywall activity when it starts. */
public final class PaywallLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Nearly opaque white (alpha 230 of 255) and half-transparent dark grey (alpha 128 over RGB
     * 27).
     */
    public static final int LIGHT_SCRIM = Color.argb(230, 255, 255, 255);
    public static final int DARK_SCRIM = Color.argb(128, 27, 27, 27);

    public static boolean registered = false;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Matched by class name, so no compile-time reference to the paywall activity is needed;
        // it must also be a ComponentActivity for the cast below.
        if ("com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity".equals(
                activity.getClass().getName()
        ) && activity instanceof ComponentActivity) {
            ComponentActivity compatActivity = (ComponentActivity) activity;
            EdgeToEdge.enable(compatActivity, SystemBarStyle.auto(
                    0,
                    0
            ), SystemBarStyle.auto(
                    LIGHT_SCRIM,
                    DARK_SCRIM
            ));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
