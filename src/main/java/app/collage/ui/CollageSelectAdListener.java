/*
 * Banner ad listener for the collage photo selection screen. It reveals the banner view once an ad
 * loads and keeps the activity's adShown flag in step with whether an ad loaded.
 */
package app.collage.ui;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoSelectActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.android.gms.ads.AdView;

import app.util.EditorUtils;

import com.google.android.gms.ads.AdListener;
import kotlin.jvm.internal.Intrinsics;

public final class CollageSelectAdListener extends AdListener {
    public final CollagePhotoSelectActivity activity;

    public CollageSelectAdListener(CollagePhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdView adView = (AdView) this.activity.findCachedViewById(R.id.ad_view_collage_select_frame);
        Intrinsics.checkNotNullExpressionValue(adView, "ad_view_collage_select_frame");
        EditorUtils.showView(adView);
        this.activity.adShown = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load only clears the flag, and the banner view's visibility is left unchanged.
        this.activity.adShown = false;
    }
}
