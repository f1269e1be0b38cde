// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener under the obfuscated name
// ObjectHolder implements (x9.r_2).
package x9;

import com.google.android.gms.ads.OnPaidEventListener;

public interface r_2 extends OnPaidEventListener {
}
