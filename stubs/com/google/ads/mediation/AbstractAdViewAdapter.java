// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter (the AdMob mediation adapter).
// This build runs no mediation, so none is ever made.
package com.google.ads.mediation;

/**
 * Empty here, while the SDK's class carries the banner and interstitial adapter methods.
 */
public abstract class AbstractAdViewAdapter {
}
