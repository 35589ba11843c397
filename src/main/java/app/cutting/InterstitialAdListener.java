/*
 * Drives the interstitial ad on the background-cutting screen. When the ad is closed it tells the
 * application and opens the after-save screen with the activity's savedImagePath. When loading
 * fails it logs the ad unit and the error and reloads, counting attempts in the activity's
 * adRetryCount. A successful load needs no action.
 */
package app.cutting;

import android.util.Log;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    public final BackgroundCuttingActivity activity;

    public InterstitialAdListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        CustomApplication customApplication = this.activity.customApplication;
        if (customApplication != null) {
            // The application is notified before the next screen starts; a missing
            // customApplication throws instead, so the after-save screen is not opened.
            customApplication.onInterstitialClosed();
            BackgroundCuttingActivity.startAfterSaveActivity(activity,
                    activity.savedImagePath);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customApplication");
        throw null;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        com.google.android.gms.ads.InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        Log.e("INTERSTITIAL LOAD FAIL", interstitialAd.getAdUnitId() + ": " + adError.getMessage());
        // Starting from 0, the first and second failures raise the counter to 1 and 2 and reload;
        // the third sees 2 and stops, so at most two retries follow.
        int retryCount = activity.adRetryCount;
        // Stop retrying once the counter reaches 2
        if (retryCount == 2) return;
        activity.adRetryCount = retryCount + 1;
        com.google.android.gms.ads.InterstitialAd retryAd = activity.interstitialAd;
        if (retryAd != null) {
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            retryAd.loadAd(builder.build());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
        throw null;
    }

    @Override
    public void onAdLoaded() {
    }
}
