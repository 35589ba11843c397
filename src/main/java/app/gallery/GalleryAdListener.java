package app.gallery;

import android.widget.LinearLayout;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;

import app.util.EditorUtils;

import com.google.android.gms.ads.AdListener;

/**
 * Copies ad state into the activity: onAdFailedToLoad clears adLoaded, and onAdLoaded shows the ad
 * container first, then sets adLoaded to true.
 */
public final class GalleryAdListener extends AdListener {
    public final GalleryListImageActivity activity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.adLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        LinearLayout adContainer = (LinearLayout) this.activity.findCachedViewById(R.id.ad_view_gallery_select_container);
        EditorUtils.showView(adContainer);
        this.activity.adLoaded = true;
    }

    public GalleryAdListener(GalleryListImageActivity activity) {
        super();
        this.activity = activity;
    }

}
