/*
 * Stand-in for Google Mobile Ads (play-services-ads, not used here): the rewarded video. It never loads: a load
 * reports "no fill" to its callback, isLoaded() is false, and show() reports that there is nothing to show.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.NoAdServed;
import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No ad is ever requested here; the SDK would fetch one and call onRewardedAdLoaded when it
     * succeeds.
     */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        NoAdServed.post(() -> callback.onRewardedAdFailedToLoad(NoAdServed.noFill()));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        callback.onRewardedAdFailedToShow(new AdError(1, "The ad has not loaded.", "com.google.android.gms.ads"));
    }
}
