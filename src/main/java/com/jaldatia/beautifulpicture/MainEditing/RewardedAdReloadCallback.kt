/*
 * Load callback for rewarded ads made in createRewardedAd: a successful load is logged under tag
 * RELOAD with the ad's string form, and failures are ignored.
 */
package com.jaldatia.beautifulpicture.MainEditing

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdReloadCallback(private val ad: RewardedAd) : RewardedAdLoadCallback() {
    public override fun onRewardedAdLoaded() {
        Log.e("RELOAD", ad.toString())
    }

    public override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
    }
}
