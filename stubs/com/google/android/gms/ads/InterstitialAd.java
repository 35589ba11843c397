/*
 * Stand-in for Google Mobile Ads (play-services-ads, not used here): the full-screen ad. It never loads: a load
 * reports "no fill" to its listener (NoAdServed), isLoaded() is false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoAdServed.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(NoAdServed.noFill());
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing here, whereas the SDK would show a loaded ad full screen.
     */
    public void show() {
    }
}
