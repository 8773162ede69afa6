/*
 * Stand-in for the Audience Network SDK, an ad service not rebuilt here. With no ad server it
 * never fills: a load reports a "no fill" AdError to its listener on the main thread.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
