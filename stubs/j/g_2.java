// Stand-in for AppCompat's AlertController under its obfuscated name (j.g_2), with the members
// MultiClickListener kind 4 reads: the positive/negative/neutral buttons (i_3, l, o) with their
// messages (k, n, q), the dialog (b) and the handler (F) that dismisses it.
package j;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public abstract class g_2 {
    public View i_3;
    public Message k;
    public View l;
    public Message n;
    public View o;
    public Message q;
    public Object b;
    public Handler F;
}
