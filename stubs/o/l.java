// Stand-in for AppCompat's MenuBuilder under its obfuscated name (o.l).
package o;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class l extends MenuBuilder {
    public l(Context context) {
        super(context);
    }
}
