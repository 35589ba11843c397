/*
 * Coroutine body that finishes a save to the given file. It stores the file's absolute path in the
 * activity's savedImagePath, then either shows the interstitial ad and stops, or calls
 * VelraNorActivity.onImageSaved with the same path. The ad branch needs a loaded ad,
 * customApplication.adsEnabled, and all seven purchase flags false in the
 * "custom_share_preferences" preferences; every other case ends in onImageSaved. In the ad branch,
 * onImageSaved is not called here.
 */
package app.velranor;

import android.content.SharedPreferences;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import java.io.File;

import com.google.android.gms.ads.InterstitialAd;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity$saveImageToDevice$1$1",
        f = "VelraNorActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The saved file; its absolute path is read twice, once for savedImagePath and once for
    // onImageSaved.
    public final File file;
    public final VelraNorActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        // This is set on both branches, before the ad check, so the path is on the activity even
        // when the ad is shown instead of onImageSaved.
        activity.savedImagePath = absolutePath;
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }

        // The ad path is taken only when interstitialAd.isLoaded() is true and ads are enabled. Otherwise
        // the flow falls through to onImageSaved.
        if (interstitialAd.isLoaded()) {
            CustomApplication customApplication = activity.customApplication;
            if (customApplication == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customApplication");
                throw null;
            }

            // Ads must also be enabled on the application; an unset customApplication throws just
            // above.
            if (customApplication.adsEnabled) {
                Intrinsics.checkNotNullParameter(activity, "context");
                // Mode 0 is Context.MODE_PRIVATE. Missing keys read as false, so preferences
                // holding none of these keys count as having no purchases.
                SharedPreferences preferences = activity.getSharedPreferences("custom_share_preferences", 0);
                Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                // the ad is only shown when nothing has been purchased
                if (!preferences.getBoolean("unlock_all", false)
                        && !preferences.getBoolean("remove_ads", false)
                        && !preferences.getBoolean("unlock_fonts", false)
                        && !preferences.getBoolean("unlock_filters", false)
                        && !preferences.getBoolean("unlock_cut_out", false)
                        && !preferences.getBoolean("unlock_stickers", false)
                        && !preferences.getBoolean("unlock_collages", false)) {
                    InterstitialAd loadedAd = activity.interstitialAd;
                    if (loadedAd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                        throw null;
                    }

                    loadedAd.show();
                    // Returning here skips the onImageSaved call below.
                    return Unit.INSTANCE;
                }
            }
        }

        String savedPath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(savedPath, "file.absolutePath");
        VelraNorActivity.onImageSaved(activity, savedPath);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create builds a fresh instance over the same activity and file.
        return (Continuation<Unit>) (Continuation) new SaveImageCoroutine(activity, file, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SaveImageCoroutine coroutine = new SaveImageCoroutine(activity, file, (Continuation) continuation);
        Object unit = Unit.INSTANCE;
        // invoke runs the body at once on the new instance and returns Unit itself, ignoring
        // whatever invokeSuspend returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SaveImageCoroutine(VelraNorActivity activity, File file, Continuation<? super SaveImageCoroutine> completion) {
        // An arity of 2 matches Function2.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.file = file;
    }
}
