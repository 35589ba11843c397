/*
 * Switches the cutting screen into eraser mode when its button is tapped. It logs a cut_out_eraser
 * event, sets the drawing view's mode to ERASER, and then repaints the mode indicators: the eraser
 * icon and label become active, the other two go back to normal, and the done-crop button is
 * dimmed to alpha 0.2. The restore and quick-selection listeners follow the same steps with a
 * different mode and active indicator.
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
 * OnClickListener for the Eraser mode button.
 * Sets the current cutting mode to ERASER and updates UI indicators accordingly.
 */
public final class EraserClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public EraserClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // firebaseAnalytics is a late-initialised property of the activity; a tap before it is set
        // throws instead of skipping the log, and because logging comes first the mode is then
        // left unchanged.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        app.util2.AppUtils.logAnalyticsEvent("item_id", "key", "cut_out_eraser", "value", "item_id", "cut_out_eraser", firebaseAnalytics, "cut_out_event");
        final DrawingView drawingView = (DrawingView) activity.findCachedViewById(R.id.drawing_view);
        drawingView.setCurrentMode(CuttingMode.ERASER);
        ((ImageView) activity.findCachedViewById(R.id.erase_icon)).setImageResource(R.drawable.ic_eraser_active);
        ((ImageView) activity.findCachedViewById(R.id.selection_icon)).setImageResource(R.drawable.ic_quick_selection);
        ((ImageView) activity.findCachedViewById(R.id.restore_icon)).setImageResource(R.drawable.ic_restore);
        ((RelativeLayout) app.util2.AppUtils.setColorAndFindView(activity, R.color.white, (TextViewCustomFont) app.util2.AppUtils.setColorAndFindView(activity, R.color.white, (TextViewCustomFont) app.util2.AppUtils.setColorAndFindView(activity, R.color.active_button_custom_cutting, (TextViewCustomFont) activity.findCachedViewById(R.id.tv_eraser), R.id.tv_crop), R.id.tv_restore), R.id.bt_done_crop)).setAlpha(0.2f);
    }
}
