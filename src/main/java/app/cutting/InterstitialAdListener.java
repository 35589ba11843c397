package app.cutting;

import android.util.Log;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;

import i.k.c.h_2;

/**
 * Moves on to the after-save screen, and retries ad loading on failure.
 */
public final class InterstitialAdListener extends e.e.b.b.a.c_2 {
    public final BackgroundCuttingActivity activity;

    public InterstitialAdListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void q() {
        // The application is notified first, then the after-save screen opens with savedImagePath.
        // A null customApplication throws, and neither happens.
        CustomApplication customApplication = this.activity.customApplication;
        if (customApplication != null) {
            customApplication.onInterstitialAdClosed();
            BackgroundCuttingActivity backgroundCuttingActivity = this.activity;
            BackgroundCuttingActivity.startAfterSaveActivity(backgroundCuttingActivity,
                    backgroundCuttingActivity.savedImagePath);
            return;
        }
        h_2.j("customApplication");
        throw null;
    }

    @Override
    public void s(e.e.b.b.a.l_2 adError) {
        h_2.e(adError, "adError");
        e.e.b.b.a.k_2 interstitialAd = activity.interstitialAd;
        if (interstitialAd == null) {
            h_2.j("interstitialAd");
            throw null;
        }
        Log.e("INTERSTITIAL LOAD FAIL", interstitialAd.a_4.f.toString());
        BackgroundCuttingActivity backgroundCuttingActivity = activity;
        // Starting at 0, the first two failures raise the counter to 1 and 2 and each reloads the
        // ad. The third failure returns here. This class never resets the counter.
        int unusedCounter = backgroundCuttingActivity.unusedCounter;
        // Stop retrying once the counter reaches 2
        if (unusedCounter == 2) return;
        activity.unusedCounter = unusedCounter + 1;
        e.e.b.b.a.k_2 retryAd = activity.interstitialAd;
        if (retryAd != null) {
            e.e.b.b.a.e_2.a builder = new e.e.b.b.a.e_2.a();
            retryAd.b(new e.e.b.b.a.e_2(builder));
            return;
        }
        h_2.j("interstitialAd");
        throw null;
    }

    @Override
    public void C() {
    }
}
