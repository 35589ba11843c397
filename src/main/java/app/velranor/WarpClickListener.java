/*
 * Handles the warp button by logging the face_warp analytics event and switching the activity to
 * the Forward edit mode.
 */
package app.velranor;

import android.view.View;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class WarpClickListener implements View.OnClickListener {
    public final VelraNorActivity activity;

    public WarpClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = this.activity;
        Intrinsics.checkParameterIsNotNull(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        // If firebaseAnalytics is not yet set this throws before editMode changes, so the mode
        // stays as it was.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        AppUtils.logAnalyticsEvent("item_id", "key", "face_warp", "value", "item_id", "face_warp", analytics, "face_event");
        // DeformPointRunnable dispatches on this field each time it runs, so strokes after this
        // click use the forward deform.
        velraNorActivity.editMode = VelraNorActivity.EditMode.Forward;
        // onEditModeChanged runs after the assignment, so it sees Forward; strokes read editMode only
        // when they run.
        velraNorActivity.onEditModeChanged();
    }
}
