/*
 * Click handler for the collage frame tool. Every click logs an analytics event. Only when the
 * frame tool is not already active does it slide in the frame list, switch the frame button to its
 * active icon and record Frame as the current tool mode.
 */
package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

public final class CollageFrameClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public CollageFrameClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtils.logAnalyticsEvent("item_id", "key", "collage_frame_type", "value", "item_id", "collage_frame_type", activity.firebaseAnalytics, "collage_event");
        CollageMode collageMode = CollageMode.Frame;
        // A click while already in Frame mode logs the event and does nothing more.
        if (activity.toolMode != collageMode) {
            RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(R.id.collage_frame_recycler_view);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "collage_frame_recycler_view");
            activity.slideIn(recyclerView);
            ((ImageView) activity.findCachedViewById(R.id.btn_collage_frame)).setImageResource(R.drawable.ic_collage_adjust_active);
            activity.resetToolIcon();
            // Storing Frame here makes the guard above skip later clicks until something else
            // changes toolMode.
            activity.toolMode = collageMode;
        }
    }
}
