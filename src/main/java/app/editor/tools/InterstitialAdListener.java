/*
 * Reacts to interstitial ad events for the editing screen. A failed load is logged and retried
 * with a fresh request until the activity's retry counter reaches 2. If the counter starts at 0,
 * that allows two retries after the first failure. Closing the ad notifies the application and
 * then opens the saved image through the activity.
 */
package app.editor.tools;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener extends AdListener {
    public final MainEditingActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A missing interstitialAd ends the callback with an uninitialized-property exception,
        // even though the failure being reported came from that ad.
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        if (interstitialAd != null) {
            Log.e("INTERSTITIAL LOAD FAIL", String.valueOf(adError.getMessage()));
            MainEditingActivity mainEditingActivity = this.activity;
            int index = mainEditingActivity.interstitialRetryCount;
            // retry the load until the counter reaches 2
            if (index != 2) {
                // The counter is increased before the reload and is not reset in this class. Trace
                // from 0: the first failure sets it to 1 and reloads, the second sets it to 2 and
                // reloads, and the third stops.
                mainEditingActivity.interstitialRetryCount = index + 1;
                InterstitialAd retryAd = mainEditingActivity.interstitialAd;
                if (retryAd != null) {
                    retryAd.loadAd(new AdRequest.Builder().build());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }

    @Override
    public void onAdClosed() {
        CustomApplication customApplication = this.activity.customApplication;
        if (customApplication != null) {
            customApplication.onInterstitialClosed();
            MainEditingActivity mainEditingActivity = this.activity;
            // The saved image is opened only after the ad is dismissed, and only when
            // customApplication is set.
            mainEditingActivity.openAfterSave(mainEditingActivity, mainEditingActivity.savedImagePath);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customApplication");
        throw null;
    }

    public InterstitialAdListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }

    /**
     * Nothing is done when an ad finishes loading.
     */
    @Override
    public void onAdLoaded() {
    }
}
