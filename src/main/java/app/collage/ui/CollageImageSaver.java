/*
 * Finishes a collage save. It stores the saved file's path on the activity, then either shows a
 * loaded interstitial ad or opens the saved image directly. When the ad is shown, opening the
 * image is deferred, and the stored savedImagePath is what lets the ad-close callback open it
 * later. showSaveError is the failure counterpart and only shows a short toast.
 */
package app.collage.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import com.google.android.gms.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CollageImageSaver {
    public final CollagePhotoEditActivity activity;
    public final File file;

    public CollageImageSaver(CollagePhotoEditActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public final void saveImage() {
        String absolutePath = this.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        // This is stored before any ad is shown, because the interstitial close handler reads this
        // field to open the image.
        this.activity.savedImagePath = absolutePath;
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        // A null ad throws an uninitialized-property exception, so interstitialAd must be set
        // before saving, and the throw null line is never reached.
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        } else if (interstitialAd.isLoaded()) {
            CustomApplication customApplication = this.activity.customApplication;
            if (customApplication != null) {
                // With ads disabled in the application, the image opens without an ad.
                if (customApplication.adsEnabled) {
                    Context context = this.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Mode 0 is Context.MODE_PRIVATE, and the purchase flags are read from this
                    // preferences file.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("custom_share_preferences", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                    // any purchase removes the interstitial before opening the saved image
                    boolean purchased = sharedPreferences.getBoolean("unlock_all", false)
                            || sharedPreferences.getBoolean("remove_ads", false)
                            || sharedPreferences.getBoolean("unlock_fonts", false)
                            || sharedPreferences.getBoolean("unlock_filters", false)
                            || sharedPreferences.getBoolean("unlock_cut_out", false)
                            || sharedPreferences.getBoolean("unlock_stickers", false)
                            || sharedPreferences.getBoolean("unlock_collages", false);
                    // Without any purchase, show() is called on the ad and the method returns early.
                    // Opening the image is then left to the interstitial listener.
                    if (!purchased) {
                        InterstitialAd ad = this.activity.interstitialAd;
                        if (ad == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                            throw null;
                        }
                        ad.show();
                        return;
                    }
                }
            } else {
                // customApplication must be set whenever the ad is loaded, otherwise this throws.
                Intrinsics.throwUninitializedPropertyAccessException("customApplication");
                throw null;
            }
        }
        // Reached when no ad is shown: the ad is not loaded, ads are disabled, or a purchase flag
        // is true.
        String imagePath = this.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(imagePath, "file.absolutePath");
        CollagePhotoEditActivity.openAfterSave(this.activity, imagePath);
    }

    public final void showSaveError() {
        Toast.makeText(this.activity, "Save Failed", Toast.LENGTH_SHORT).show();
    }
}
