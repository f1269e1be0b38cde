// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener (ObjectHolder kind 16). The stand-in
// SDK never loads an ad, so no paid event is ever reported and the callback method is left out.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
}
