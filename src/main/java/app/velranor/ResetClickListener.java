/*
 * Reset button handler: it logs a "face_event" analytics event with "item_id" set to "face_reset",
 * then shows a CustomDialog asking for confirmation. The reset itself is not done here. It lives
 * in ResetEditAction, which the dialog holds and which flushes the main GL view with a
 * ResetDeformRunnable when invoked.
 */
package app.velranor;

import android.os.Bundle;
import android.view.View;

import app.dialog.CustomDialog;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements View.OnClickListener{
    public final VelraNorActivity activity;

    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        // An unset firebaseAnalytics throws here, so neither the event nor the dialog appears.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter("item_id", "key");
        Intrinsics.checkNotNullParameter("face_reset", "value");
        bundle.putString("item_id", "face_reset");
        analytics.logEvent("face_event", bundle);

        (new CustomDialog(velraNorActivity, null, "Are you sure you want to reset your current editing?", "Yes", false, new ResetEditAction(velraNorActivity), null, false, 210)).show();
    }

    public ResetClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
