// Stand-in for a Google Mobile Ads SDK internal listener (zzatw) told when loading an ad URL
// failed. The stand-in SDK loads no URL.
package com.google.android.gms.internal.ads;

public interface zzatw {
    void zza(zzaub failure);
}
