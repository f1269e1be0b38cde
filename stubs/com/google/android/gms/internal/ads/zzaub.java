// Stand-in for a Google Mobile Ads SDK internal failure report (zzaub). The stand-in SDK loads no
// URL, so none is ever made.
package com.google.android.gms.internal.ads;

public abstract class zzaub {
}
