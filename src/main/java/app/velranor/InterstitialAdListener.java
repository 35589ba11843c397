package app.velranor;

import android.util.Log;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import e.e.b.b.a.c_2;
import e.e.b.b.a.e_2;
import e.e.b.b.a.k_2;
import e.e.b.b.a.l_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interstitial callbacks: q continues the pending nextStep, s reloads on failure, C clears the
 * retry count.
 */
public final class InterstitialAdListener extends c_2 {
    public final VelraNorActivity activity;

    public InterstitialAdListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    // Notifies the application, then continues with the pending step
    @Override
    public void q() {
        CustomApplication application = this.activity.customApplication;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customApplication");
        }
        application.onInterstitialClosed();
        VelraNorActivity velraNorActivity = this.activity;
        // nextStep is read when q runs, so whichever step was stored last is the one continued.
        VelraNorActivity.proceed(velraNorActivity, velraNorActivity.nextStep);
    }

    // Logs the failure and reloads the interstitial, at most twice
    @Override
    public void s(l_2 adError) {
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        k_2 interstitialAd = this.activity.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
        }
        // Throws first if interstitialAd is uninitialized, before any logging or retry.
        Log.e("INTERSTITIAL LOAD FAIL", interstitialAd.a_4.f.toString());
        VelraNorActivity velraNorActivity = this.activity;
        int retryCount = velraNorActivity.adRetryCount;
        // Starting from 0, reloads happen at counts 0 and 1 and stop once the count reaches 2; C
        // resets it to 0.
        if (retryCount != 2) {
            velraNorActivity.adRetryCount = retryCount + 1;
            k_2 retryAd = this.activity.interstitialAd;
            if (retryAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            }
            e_2.a builder = new e_2.a();
            retryAd.b(new e_2(builder));
        }
    }

    // Resets the retry counter
    @Override
    public void C() {
        this.activity.adRetryCount = 0;
    }
}
