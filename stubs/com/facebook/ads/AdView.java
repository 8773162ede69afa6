/*
 * Stand-in for the Audience Network SDK, an ad service not rebuilt here. With no ad server it
 * never fills: a load reports a "no fill" AdError to its listener on the main thread. A banner is
 * an empty FrameLayout, so with nothing to show it takes no room.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /**
     * Requests a banner; none fills and no listener is set, so the view stays empty.
     */
    public void loadAd() {
    }
}
