package app.velranor;

import android.util.Log;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interstitial callbacks: onAdClosed opens the saved image, onAdFailedToLoad reloads, onAdLoaded
 * clears the retry count.
 */
public final class InterstitialAdListener extends AdListener {
    public final VelraNorActivity activity;

    public InterstitialAdListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    // Notifies the application, then opens the saved image
    @Override
    public void onAdClosed() {
        CustomApplication application = this.activity.customApplication;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customApplication");
        }
        application.onInterstitialClosed();
        VelraNorActivity velraNorActivity = this.activity;
        // savedImagePath is read when the ad closes, so the last saved image is the one opened.
        VelraNorActivity.onImageSaved(velraNorActivity, velraNorActivity.savedImagePath);
    }

    // Logs the failure and reloads the interstitial, at most twice
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
        }
        // Throws first if interstitialAd is uninitialized, before any logging or retry.
        Log.e("INTERSTITIAL LOAD FAIL", interstitialAd.getAdUnitId());
        VelraNorActivity velraNorActivity = this.activity;
        int retryCount = velraNorActivity.adRetryCount;
        // Starting from 0, reloads happen at counts 0 and 1 and stop once the count reaches 2;
        // onAdLoaded resets it to 0.
        if (retryCount != 2) {
            velraNorActivity.adRetryCount = retryCount + 1;
            InterstitialAd retryAd = this.activity.interstitialAd;
            if (retryAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            }
            AdRequest.Builder builder = new AdRequest.Builder();
            retryAd.loadAd(builder.build());
        }
    }

    // Resets the retry counter
    @Override
    public void onAdLoaded() {
        this.activity.adRetryCount = 0;
    }
}
