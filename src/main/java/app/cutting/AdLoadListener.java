/*
 * Reacts to banner-ad load results for the cutting activity by writing the outcome into the
 * activity's shared adLoaded flag, so other code of that activity can read whether a banner is on
 * screen.
 */
package app.cutting;

import android.widget.LinearLayout;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

// Shows the banner container once the ad has loaded and records whether it did.
public final class AdLoadListener extends com.google.android.gms.ads.AdListener {
    public final CustomCuttingImageActivity activity;

    public AdLoadListener(CustomCuttingImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        final LinearLayout adContainer = (LinearLayout) activity.findCachedViewById(R.id.ad_view_custom_cutting_container);
        Intrinsics.checkNotNullExpressionValue(adContainer, "ad_view_custom_cutting_container");
        app.util.EditorUtils.showView(adContainer);
        // The flag is set only after the container has been shown; a later failed load sets it
        // back to false.
        activity.adLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adLoaded = false;
    }
}
