/*
 * Asks for confirmation before resetting the cut-out edits. A tap logs a cut_out_reset event and
 * then shows a CustomDialog that is given a ResetEditingAction; the reset itself lives in that
 * action, which this listener only hands to the dialog.
 */
package app.cutting;

import android.os.Bundle;
import android.view.View;

import app.dialog.CustomDialog;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * OnClickListener for the reset button.
 * Shows a confirmation dialog to reset the current editing when clicked.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public ResetClickListener(CustomCuttingImageActivity activity) {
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
        // The event is built by hand here rather than through AppUtils.logAnalyticsEvent; the two
        // checkNotNullParameter calls test constant strings and cannot fail.
        Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter("item_id", "key");
        Intrinsics.checkNotNullParameter("cut_out_reset", "value");
        bundle.putString("item_id", "cut_out_reset");
        // Uses the cut_out_event name and item_id key shared by the other cutting buttons.
        firebaseAnalytics.logEvent("cut_out_event", bundle);
        ResetEditingAction resetAction = new ResetEditingAction(activity);
        CustomDialog dialog = new CustomDialog(activity, null, "Are you sure you want to reset your current editing?", "Yes", false, resetAction, null, false, 210);
        dialog.show();
    }
}
