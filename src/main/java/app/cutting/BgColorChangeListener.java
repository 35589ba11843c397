/*
 * Listens for color picks and paints each picked color straight onto the background cutting view
 * as its background color, whether or not the user made the change and whether or not it should
 * propagate.
 */
package app.cutting;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;
import top.defaults.colorpicker.ColorObserver;

public final class BgColorChangeListener implements ColorObserver {
    public final BackgroundCuttingActivity activity;

    public BgColorChangeListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        ((BgCuttingPhotoView)activity.findCachedViewById(R.id.bg_photo_cutting_view)).setBackgroundColor(color);
    }
}
