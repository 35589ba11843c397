/*
 * Switches the collage editor to the ratio tool when its tab is tapped. Every tap is logged to
 * analytics. Only when the tool isn't already active does it slide in the ratio list, show the
 * active ratio icon, reset the previous tool's icon and store Ratio in the activity's toolMode.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

public final class RatioTabClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public RatioTabClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logAnalyticsEvent("item_id", "key", "collage_frame_ratio", "value", "item_id", "collage_frame_ratio",
                activity.firebaseAnalytics, "collage_event");
        CollageMode currentMode = activity.toolMode;
        CollageMode ratioMode = CollageMode.Ratio;
        // A repeat tap while Ratio is already active only logs the event and leaves the list and
        // icons as they are.
        if (currentMode != ratioMode) {
            RecyclerView ratioRecyclerView = (RecyclerView) activity.findCachedViewById(R.id.collage_ratio_recycler_view);
            activity.slideIn(ratioRecyclerView);
            ((ImageView) activity.findCachedViewById(R.id.btn_collage_ratio)).setImageResource(R.drawable.ic_ratio_adjust_active);
            // resetToolIcon runs while currentMode still holds the previous mode. The new mode
            // is stored only after that call.
            activity.resetToolIcon();
            activity.toolMode = ratioMode;
        }
    }
}
