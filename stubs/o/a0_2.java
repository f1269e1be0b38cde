// Stand-in for AppCompat's MenuWrapperICS under its obfuscated name (o.a0_2): the framework Menu
// for a support menu (here a menu of its own, kept beside the wrapped one).
package o;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public final class a0_2 extends MenuBuilder {
    public final l wrapped;

    public a0_2(Context context, l wrapped) {
        super(context);
        this.wrapped = wrapped;
    }
}
