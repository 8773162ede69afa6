/*
 * Stand-in for the Audience Network SDK, an ad service not rebuilt here. With no ad server it
 * never fills: a load reports a "no fill" AdError to its listener on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Starts the SDK; with no ad server there is nothing to start.
     */
    public static void initialize(Context context) {
    }
}
