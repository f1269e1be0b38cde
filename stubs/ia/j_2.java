// Stand-in for an obfuscated library screen controller (ia.j_2) whose close button MultiClickListener
// kind 3 handles: S its result state, w its activity. Nothing in this app creates one.
package ia;

import android.app.Activity;

public abstract class j_2 {
    public int S;
    public Activity w;
}
