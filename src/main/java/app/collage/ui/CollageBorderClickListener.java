/*
 * Click handler for the collage border tool. Every click logs an analytics event. Only when the
 * border tool is not already active does it slide in the border tool panel, switch the border
 * button to its active icon and record Border as the current tool mode.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

public final class CollageBorderClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public CollageBorderClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtils.logAnalyticsEvent("item_id", "key", "collage_frame_border", "value", "item_id", "collage_frame_border", activity.firebaseAnalytics, "collage_event");
        CollageMode collageMode = CollageMode.Border;
        // A repeated click while already in Border mode only logs the event, and the panel is not
        // slid in again.
        if (activity.toolMode != collageMode) {
            ConstraintLayout constraintLayout = (ConstraintLayout) activity.findCachedViewById(R.id.collage_border_tools);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "collage_border_tools");
            activity.slideIn(constraintLayout);
            ((ImageView) activity.findCachedViewById(R.id.btn_collage_border)).setImageResource(R.drawable.ic_border_adjust_active);
            activity.resetToolIcon();
            // toolMode is set last, so until this line it still holds the previous mode.
            activity.toolMode = collageMode;
        }
    }
}
