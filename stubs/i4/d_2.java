// Stand-in for AndroidX core's FontRequestWorker.TypefaceResult under its obfuscated name (i4.d_2):
// a the typeface, b the failure reason (0 for none).
package i4;

import android.graphics.Typeface;

public final class d_2 {
    public Typeface a;
    public int b;
}
