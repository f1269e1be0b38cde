// Stand-in for AppCompat's AppCompatDelegateImpl under its obfuscated name (j.c0_2), with the
// action-mode members ObjectHolder reads: S the popup, H the window, T the show runnable, R the
// action mode view, U its running animation, Q the mode, X the sub-decor; H() ends the mode.
package j;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

public abstract class c0_2 {
    public Object S;
    public Window H;
    public Runnable T;
    public View R;
    public ViewPropertyAnimatorCompat U;
    public Object Q;
    public ViewGroup X;

    public abstract void H();
}
