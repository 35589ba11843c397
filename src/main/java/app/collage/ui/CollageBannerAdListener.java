/*
 * Banner ad callbacks for the collage edit screen record whether a banner is present in the
 * activity's adRequested flag. Each new result overwrites the flag. This listener only ever shows
 * the container and never hides it again after a failed load.
 */
package app.collage.ui;

import android.widget.LinearLayout;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

/**
 * onAdLoaded shows the ad container and sets adRequested. onAdFailedToLoad clears the flag for any errorCode.
 */
public final class CollageBannerAdListener extends com.google.android.gms.ads.AdListener {
    public final CollagePhotoEditActivity activity;

    public CollageBannerAdListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The container is looked up on every successful load, so each later load shows the same
        // view again.
        LinearLayout bannerContainer = (LinearLayout) activity.findCachedViewById(R.id.ad_view_collage_main_container);
        EditorUtils.showView(bannerContainer);
        activity.adRequested = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adRequested = false;
    }
}
