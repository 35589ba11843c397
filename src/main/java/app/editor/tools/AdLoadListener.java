/*
 * Rewarded-ad load callback that ignores both outcomes, since its failure and success handlers
 * have empty bodies.
 */
package app.editor.tools;

public final class AdLoadListener extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    @Override
    public void onRewardedAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
    }

    @Override
    public void onRewardedAdLoaded() {

    }
}
