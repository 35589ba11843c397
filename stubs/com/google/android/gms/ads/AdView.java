/*
 * Stand-in for Google Mobile Ads (play-services-ads, not used here): the banner view. It shows nothing; a load
 * reports "no fill" to its listener (NoAdServed).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is ever requested here; the SDK would fetch one and report success or failure to the
     * listener.
     */
    public void loadAd(AdRequest request) {
        NoAdServed.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(NoAdServed.noFill());
            }
        });
    }
}
