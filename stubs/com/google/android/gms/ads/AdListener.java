/*
 * Stand-in for Google Mobile Ads (play-services-ads, not used here): ad events. Loads always fail here, so only
 * onAdFailedToLoad is ever called; it hands on to the int form for listeners that override that one.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }
}
