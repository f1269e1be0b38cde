// Stand-in for the Google Mobile Ads SDK's banner view under the obfuscated name the code uses
// (x9.j_2); b(request) is loadAd. AdView extends it, so both names hold the same banner.
package x9;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

public class j_2 extends BaseAdView {
    public j_2(Context context) {
        super(context);
    }

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(AdRequest request) {
        loadAd(request);
    }
}
