package app.collage.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the collage tool to Border mode and slides in the border tools panel.
 */
public final class CollageBorderClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public CollageBorderClickListener(CollagePhotoEditActivity collagePhotoEditActivity) {
        this.activity = collagePhotoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        CollagePhotoEditActivity collagePhotoEditActivity = this.activity;
        int defaultType = CollagePhotoEditActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(collagePhotoEditActivity, "this$0");
        AppUtils.logAnalyticsEvent("item_id", "key", "collage_frame_border", "value", "item_id", "collage_frame_border", collagePhotoEditActivity.firebaseAnalytics, "collage_event");
        CollageMode collageMode = CollageMode.Border;
        // Repeated taps while already in Border mode only log the event.
        if (collagePhotoEditActivity.toolMode != collageMode) {
            ConstraintLayout constraintLayout = (ConstraintLayout) collagePhotoEditActivity.findCachedViewById(R.id.collage_border_tools);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "collage_border_tools");
            collagePhotoEditActivity.slideIn(constraintLayout);
            ((ImageView) collagePhotoEditActivity.findCachedViewById(R.id.btn_collage_border)).setImageResource(R.drawable.ic_border_adjust_active);
            // toolMode is set last, so resetToolIcon still sees the previous mode.
            collagePhotoEditActivity.resetToolIcon();
            collagePhotoEditActivity.toolMode = collageMode;
        }
    }
}
