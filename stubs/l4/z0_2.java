// Stand-in for AndroidX core's ViewCompat.animate under its obfuscated name (l4.z0_2.a).
package l4;

import android.view.View;

public final class z0_2 {
    private z0_2() {}

    public static h1_2 a(View view) {
        return new h1_2(view);
    }
}
