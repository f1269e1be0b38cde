// Stand-in for AndroidX core's font request callback under its obfuscated name (i4.a_2): a(font)
// on success, b(reason) on failure.
package i4;

import android.graphics.Typeface;

public abstract class a_2 {
    public abstract void a(Typeface typeface);

    public abstract void b(int reason);
}
