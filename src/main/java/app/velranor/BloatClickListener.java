/*
 * Bloat button handler: it passes the "face_event", "item_id" and "face_bloat" strings and the
 * activity's FirebaseAnalytics to AppUtils.logAnalyticsEvent, then switches the activity's
 * editMode to Bloat and calls onEditModeChanged.
 */
package app.velranor;

import android.view.View;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class BloatClickListener implements View.OnClickListener{
    public final VelraNorActivity activity;

    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = this.activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        AppUtils.logAnalyticsEvent("item_id", "key", "face_bloat", "value", "item_id", "face_bloat", analytics, "face_event");

        // editMode is assigned before onEditModeChanged is called, so that call sees Bloat; an
        // unset firebaseAnalytics throws earlier and leaves the mode unchanged.
        velraNorActivity.editMode = VelraNorActivity.EditMode.Bloat;
        velraNorActivity.onEditModeChanged();
    }

    public BloatClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
