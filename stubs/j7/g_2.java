// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper under its obfuscated name
// (j7.g_2): w the framework callback, x the context, z the wrapped menus, g(mode) the framework
// wrapper of a mode.
package j7;

import android.view.ActionMode;

public abstract class g_2 {
    public Object w;
    public Object x;
    public Object z;

    public abstract ActionMode g(androidx.appcompat.view.ActionMode mode);
}
