// Stand-in for the Google Mobile Ads SDK's AdSize under the obfuscated name the code uses (x9.i_2).
package x9;

import com.google.android.gms.ads.AdSize;

public class i_2 extends AdSize {
    public i_2(int width, int height) {
        super(width, height);
    }
}
