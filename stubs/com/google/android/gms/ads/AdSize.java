/* Stand-in for Google Mobile Ads (play-services-ads, not used here): a banner size in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The anchored adaptive banner's height in dp (the standard banner height). */
    private static final int ANCHORED_HEIGHT = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The height is always 50 dp here; the SDK works the height out from the width and the device.
     */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, ANCHORED_HEIGHT);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
