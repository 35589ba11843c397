package app.gallery;

import android.widget.LinearLayout;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;

import app.util.EditorUtils;

import e.e.b.b.a.c_2;

/**
 * Copies ad state into the activity: r clears adLoaded, and C shows the ad container first, then
 * sets adLoaded to true.
 */
public final class GalleryAdListener extends c_2 {
    public final GalleryListImageActivity activity;

    @Override
    public void r(int errorCode) {
        this.activity.adLoaded = false;
    }

    @Override
    public void C() {
        LinearLayout adContainer = (LinearLayout) this.activity._$_findCachedViewById(R.id.ad_view_gallery_select_container);
        EditorUtils.showView(adContainer);
        this.activity.adLoaded = true;
    }

    public GalleryAdListener(GalleryListImageActivity activity) {
        super();
        this.activity = activity;
    }

}
