/*
 * Switches the cutting screen into restore mode when its button is tapped. After logging a
 * cut_out_restore event it sets the drawing view's mode to RESTORE, makes the restore icon and
 * label the active ones, returns the eraser and quick-selection indicators to normal, and dims the
 * done-crop button to alpha 0.2.
 */
package app.cutting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.photo.mask.CuttingMode;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * OnClickListener for the Restore mode button.
 * Sets the cutting mode to RESTORE and updates UI accordingly.
 */
public final class RestoreModeClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public RestoreModeClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // Throws on a tap before the activity has set firebaseAnalytics, and the mode then stays
        // unchanged, since logging comes before setCurrentMode.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        app.util2.AppUtils.logAnalyticsEvent("item_id", "key", "cut_out_restore", "value", "item_id", "cut_out_restore", firebaseAnalytics, "cut_out_event");
        final DrawingView drawingView = (DrawingView) activity.findCachedViewById(R.id.drawing_view);
        // Only the mode changes in the drawing view; the icons and labels below do not feed back
        // into it, so they must be kept in step with this value by hand, as EraserClickListener
        // does for ERASER.
        drawingView.setCurrentMode(CuttingMode.RESTORE);
        ((ImageView) activity.findCachedViewById(R.id.erase_icon)).setImageResource(R.drawable.ic_eraser);
        ((ImageView) activity.findCachedViewById(R.id.selection_icon)).setImageResource(R.drawable.ic_quick_selection);
        ((ImageView) activity.findCachedViewById(R.id.restore_icon)).setImageResource(R.drawable.ic_restore_active);
        ((RelativeLayout) app.util2.AppUtils.setColorAndFindView(activity, R.color.active_button_custom_cutting, (TextViewCustomFont) app.util2.AppUtils.setColorAndFindView(activity, R.color.white, (TextViewCustomFont) app.util2.AppUtils.setColorAndFindView(activity, R.color.white, (TextViewCustomFont) activity.findCachedViewById(R.id.tv_eraser), R.id.tv_crop), R.id.tv_restore), R.id.bt_done_crop)).setAlpha(0.2f);
    }
}
