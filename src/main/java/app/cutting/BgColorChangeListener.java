package app.cutting;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;

public final class BgColorChangeListener implements m.a.b.e_2 {
    public final BackgroundCuttingActivity activity;

    public BgColorChangeListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int color, boolean fromUser, boolean fromTouch) {
        BackgroundCuttingActivity activity = this.activity;
        int zeroValue = BackgroundCuttingActivity.ZERO_VALUE;
        ((BgCuttingPhotoView)activity._$_findCachedViewById(R.id.bg_photo_cutting_view)).setBackgroundColor(color);
    }
}
