package app.velranor;

import android.content.SharedPreferences;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import java.io.File;

import com.google.android.gms.ads.InterstitialAd;
import i.g_2;
import i.i.d_2;
import i.k.b.p;
import i.k.c.h_2;

/**
 * Saves the image's path and either shows the interstitial ad or finishes the save through
 * onImageSaved.
 */
@i.i.j.a.e_2(
        c = "com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity$saveImageToDevice$1$1",
        f = "VelraNorActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveImageCoroutine extends i.i.j.a.h_2 implements p{
    public final File file;
    public final VelraNorActivity activity;

    @Override
    public final Object h(Object result) {
        g.a.a.t.G(result);
        String absolutePath = file.getAbsolutePath();
        h_2.d(absolutePath, "file.absolutePath");
        // savedImagePath is set before any branching, so it holds the file's path on both the ad
        // path and the direct path.
        activity.savedImagePath = absolutePath;
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd == null) {
            h_2.j("interstitialAd");
            throw null;
        }

        // The ad path is taken only when interstitialAd.a() is true and ads are enabled. Otherwise
        // the flow falls through to onImageSaved.
        if (interstitialAd.isLoaded()) {
            CustomApplication customApplication = activity.customApplication;
            if (customApplication == null) {
                h_2.j("customApplication");
                throw null;
            }

            if (customApplication.adsEnabled) {
                h_2.e(activity, "context");
                // Purchase flags are read from the private custom_share_preferences file. A
                // missing key counts as not purchased.
                SharedPreferences preferences = activity.getSharedPreferences("custom_share_preferences", 0);
                h_2.d(preferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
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
                        h_2.j("interstitialAd");
                        throw null;
                    }

                    loadedAd.show();
                    return g_2.a;
                }
            }
        }

        String savedPath = file.getAbsolutePath();
        h_2.d(savedPath, "file.absolutePath");
        VelraNorActivity.onImageSaved(activity, savedPath);
        return g_2.a;
    }

    @Override
    public final d_2<g_2> a(Object value, d_2<?> completion) {
        return (d_2<g_2>) (d_2) new SaveImageCoroutine(activity, file, (d_2) completion);
    }

    @Override
    public Object d(Object scope, Object continuation) {
        SaveImageCoroutine coroutine = new SaveImageCoroutine(activity, file, (d_2) continuation);
        Object unit = g_2.a;
        coroutine.h(unit);
        return unit;
    }

    public SaveImageCoroutine(VelraNorActivity activity, File file, d_2<? super SaveImageCoroutine> completion) {
        super(2, (d_2) completion);
        this.activity = activity;
        this.file = file;
    }
}
