package app.cutting;

import android.view.View;
import android.widget.ImageView;

import app.photo.mask.CuttingMode;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * OnClickListener for the Crop/Quick Selection mode button.
 * Sets the cutting mode to CROP and updates UI accordingly.
 */
public final class QuickSelectionClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public QuickSelectionClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // The throw is reached only while the analytics field is still null, so it must be set
        // before this button can be tapped.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        app.util2.AppUtils.logAnalyticsEvent("item_id", "key", "cut_out_quick_selection", "value", "item_id", "cut_out_quick_selection", firebaseAnalytics, "cut_out_event");
        final DrawingView drawingView = (DrawingView) activity.findCachedViewById(R.id.drawing_view);
        // CROP is the mode that ApplyCropAction checks before it applies a crop. Below, only the
        // selection icon is set active. Unlike eraser and restore, this leaves the bt_done_crop
        // alpha unchanged.
        drawingView.setCurrentMode(CuttingMode.CROP);
        ((ImageView) activity.findCachedViewById(R.id.erase_icon)).setImageResource(R.drawable.ic_eraser);
        ((ImageView) activity.findCachedViewById(R.id.selection_icon)).setImageResource(R.drawable.ic_quick_selection_active);
        ((ImageView) activity.findCachedViewById(R.id.restore_icon)).setImageResource(R.drawable.ic_restore);
        ((TextViewCustomFont) app.util2.AppUtils.setColorAndFindView(activity, R.color.active_button_custom_cutting, (TextViewCustomFont) app.util2.AppUtils.setColorAndFindView(activity, R.color.white, (TextViewCustomFont) activity.findCachedViewById(R.id.tv_eraser), R.id.tv_crop), R.id.tv_restore)).setTextColor(ContextCompat.getColor(activity, R.color.white));
    }
}
