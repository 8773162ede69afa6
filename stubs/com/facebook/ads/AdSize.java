/*
 * Stand-in for the Audience Network SDK, an ad service not rebuilt here. With no ad server it
 * never fills: a load reports a "no fill" AdError to its listener on the main thread.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
