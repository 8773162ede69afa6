/*
 * Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here. With no ad server it
 * never fills: every load reports "no fill" to its AdListener on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
