/*
 * Turns drawing on the cutting view on or off with each tap. It logs a cut_out_toggle_drawing
 * event, flips the drawing view's enableDrawing flag, then reads the flag back and sets the toggle
 * button's text and background to the Draw ON or Draw OFF look.
 */
package app.cutting;

import android.view.View;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * OnClickListener for the draw toggle button.
 * Toggles the DrawingView's enableDrawing property and updates UI accordingly.
 */
public final class ToggleDrawingClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public ToggleDrawingClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        app.util2.AppUtils.logAnalyticsEvent("item_id", "key", "cut_out_toggle_drawing", "value", "item_id", "cut_out_toggle_drawing", firebaseAnalytics, "cut_out_event");
        final DrawingView drawingView = (DrawingView) activity.findCachedViewById(R.id.drawing_view);
        // Flips the view's current value, so two taps return to the starting state; the button
        // text is never read, only the view's flag decides.
        drawingView.setEnableDrawing(!((DrawingView) activity.findCachedViewById(R.id.drawing_view)).getEnableDrawing());
        // Reads the flag again after setting it, so the label follows whatever setEnableDrawing
        // stored. Example: with drawing off, a tap stores true and the button shows Draw ON with
        // the on background.
        if (((DrawingView) activity.findCachedViewById(R.id.drawing_view)).getEnableDrawing()) {
            ((TextViewCustomFont) activity.findCachedViewById(R.id.bt_toggle)).setText("Draw ON");
            ((TextViewCustomFont) activity.findCachedViewById(R.id.bt_toggle)).setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_on_background));
        } else {
            ((TextViewCustomFont) activity.findCachedViewById(R.id.bt_toggle)).setText("Draw OFF");
            ((TextViewCustomFont) activity.findCachedViewById(R.id.bt_toggle)).setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_off_background));
        }
    }
}
