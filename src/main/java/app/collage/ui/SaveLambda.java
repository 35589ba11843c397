/*
 * Save action for the collage editor. After logging a collage_save analytics event, it opens the
 * shop when the premium banner has been shown and premium isn't unlocked. In every other case it
 * saves the collage to the gallery.
 */
package app.collage.ui;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveLambda extends Lambda implements Function0 {
    public final CollagePhotoEditActivity activity;

    public SaveLambda(CollagePhotoEditActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "collage_save", "value", "item_id", "collage_save", activity.firebaseAnalytics, "collage_event");
        // Both conditions must hold to block saving. For example, banner shown with premium
        // unlocked saves normally, and banner not shown saves whatever the unlock state.
        if (activity.premiumBannerShown && !activity.premiumUnlocked) {
            CollagePhotoEditActivity.openShop(activity);
        } else {
            CollagePhotoEditActivity.saveCollageToGallery(activity);
        }
        return Unit.INSTANCE;
    }
}
