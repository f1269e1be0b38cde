// Stand-in for Material's BottomSheetDialog under its obfuscated name (hc.e_2), with the fields
// MultiClickListener kind 2 reads: F cancelable, G cancel on touch outside, H whether G was read
// from the theme yet.
package hc;

import android.app.Dialog;
import android.content.Context;

public abstract class e_2 extends Dialog {
    public boolean F;
    public boolean G;
    public boolean H;

    protected e_2(Context context) {
        super(context);
    }
}
