/*
 * Listens to the collage editor's interstitial ad. Closing the ad notifies the application and
 * opens the image whose path the save step stored in savedImagePath, which completes the save that
 * paused to show the ad. A failed load is retried with a fresh request, and attempts are counted
 * in the activity's adRetryCount.
 */
package app.collage.ui;

import android.util.Log;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class CollageInterstitialAdListener extends AdListener {
    public final CollagePhotoEditActivity activity;

    public CollageInterstitialAdListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        CustomApplication customApplication = this.activity.customApplication;
        if (customApplication != null) {
            customApplication.onInterstitialClosed();
            // savedImagePath was set before show(), so it holds the file that was just saved.
            CollagePhotoEditActivity.openAfterSave(this.activity, this.activity.savedImagePath);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customApplication");
        throw null;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // An unset interstitialAd throws here, even though this path only logs and retries.
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        if (interstitialAd != null) {
            Log.e("INTERSTITIAL LOAD FAIL", adError.toString());
            int retryCount = this.activity.adRetryCount;
            // retry loading at most twice
            if (retryCount != 2) {
                // Starting from 0, failures at counts 0 and 1 each trigger a reload and raise the
                // count, and at 2 no reload is made. Nothing here resets the count.
                this.activity.adRetryCount = retryCount + 1;
                InterstitialAd ad = this.activity.interstitialAd;
                if (ad != null) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    ad.loadAd(builder.build());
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
}
