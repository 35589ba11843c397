/*
 * Switches the collage editor to the background-colour tool when its tab is tapped. Every tap is
 * logged to analytics. Only when the tool isn't already active does it slide in the colour list,
 * show the active icon, reset the previous tool's icon and store Background in the activity's
 * toolMode.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

public final class BackgroundTabClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public BackgroundTabClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logAnalyticsEvent("item_id", "key", "collage_frame_background", "value", "item_id", "collage_frame_background",
                activity.firebaseAnalytics, "collage_event");
        CollageMode currentMode = activity.toolMode;
        CollageMode backgroundMode = CollageMode.Background;
        // A second tap while Background is already active does nothing beyond the analytics log,
        // so the colour list is not slid in twice.
        if (currentMode != backgroundMode) {
            RecyclerView colorRecyclerView = (RecyclerView) activity.findCachedViewById(R.id.collage_bg_color_recycler_view);
            activity.slideIn(colorRecyclerView);
            ((ImageView) activity.findCachedViewById(R.id.btn_collage_background)).setImageResource(R.drawable.ic_transparency_active);
            // resetToolIcon runs while currentMode still holds the previous mode. The new mode
            // is stored only after that call.
            activity.resetToolIcon();
            activity.toolMode = backgroundMode;
        }
    }
}
