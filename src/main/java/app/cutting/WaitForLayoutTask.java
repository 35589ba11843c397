/*
 * Defers work on a bitmap until bg_view's layout changes. It registers a BgLayoutChangeListener
 * holding the activity and the bitmap, then requests a layout pass.
 */
package app.cutting;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

public final class WaitForLayoutTask implements Runnable {
    public final Bitmap bitmap;
    public final BackgroundCuttingActivity activity;

    public WaitForLayoutTask(Bitmap bitmap, BackgroundCuttingActivity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap originBitmap = this.bitmap;
        // A null bitmap registers nothing; each non-null run adds another listener to bg_view.
        if (originBitmap != null) {
            ((LinearLayout)activity.findCachedViewById(R.id.bg_view)).addOnLayoutChangeListener(new BgLayoutChangeListener(activity, originBitmap));
            // bg_view may have been laid out already: ask for a pass so the listener runs.
            ((LinearLayout)activity.findCachedViewById(R.id.bg_view)).requestLayout();
        }

    }
}
