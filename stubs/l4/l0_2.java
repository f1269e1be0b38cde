// Stand-in for AndroidX core's ViewCompat.requestApplyInsets under its obfuscated name
// (l4.l0_2.c).
package l4;

import android.view.View;

public final class l0_2 {
    private l0_2() {}

    public static void c(View view) {
        view.requestApplyInsets();
    }
}
