package app.collage.ui;

import android.util.Log;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import e.e.b.b.a.c_2;
import e.e.b.b.a.e_2;
import e.e.b.b.a.k_2;
import e.e.b.b.a.l_2;
import i.k.c.h_2;

/**
 * Callbacks for the collage editor's interstitial ad.
 */
public final class CollageInterstitialAdListener extends c_2 {
    public final CollagePhotoEditActivity activity;

    public CollageInterstitialAdListener(CollagePhotoEditActivity collagePhotoEditActivity) {
        this.activity = collagePhotoEditActivity;
    }

    @Override
    public void C() {
    }

    /**
     * Opens the saved image from savedImagePath, which the saver sets before the ad is used. A
     * null application ends in an exception.
     */
    @Override
    public void q() {
        CustomApplication customApplication = this.activity.application;
        if (customApplication != null) {
            customApplication.a();
            CollagePhotoEditActivity collagePhotoEditActivity = this.activity;
            CollagePhotoEditActivity.openAfterSave(collagePhotoEditActivity, collagePhotoEditActivity.savedImagePath);
            return;
        }
        h_2.j("customApplication");
        throw null;
    }

    /**
     * On a load failure, the retry counter goes up and another ad is requested. Starting from 0,
     * this allows two retries (0→1, 1→2) and then stops at 2.
     */
    @Override
    public void s(l_2 adError) {
        h_2.e(adError, "adError");
        // A null interstitialAd ends in an exception rather than being skipped.
        k_2 interstitialAd = this.activity.interstitialAd;
        if (interstitialAd != null) {
            Log.e("INTERSTITIAL LOAD FAIL", interstitialAd.a_4.f.toString());
            CollagePhotoEditActivity collagePhotoEditActivity = this.activity;
            int retryCount = collagePhotoEditActivity.adRetryCount;
            // retry loading at most twice
            if (retryCount != 2) {
                collagePhotoEditActivity.adRetryCount = retryCount + 1;
                k_2 interstitialAd2 = collagePhotoEditActivity.interstitialAd;
                if (interstitialAd2 != null) {
                    e_2.a builder = new e_2.a();
                    interstitialAd2.b(new e_2(builder));
                } else {
                    h_2.j("interstitialAd");
                    throw null;
                }
            }
        } else {
            h_2.j("interstitialAd");
            throw null;
        }
    }
}
