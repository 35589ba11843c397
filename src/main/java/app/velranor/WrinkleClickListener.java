/*
 * Wrinkle button handler: it hands the "face_event", "item_id" and "face_wrinkle" strings and the
 * activity's FirebaseAnalytics to AppUtils.logAnalyticsEvent, then sets editMode to Wrinkle and
 * calls onEditModeChanged.
 */
package app.velranor;

import android.view.View;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class WrinkleClickListener implements View.OnClickListener{
    public final VelraNorActivity activity;

    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        AppUtils.logAnalyticsEvent("item_id", "key", "face_wrinkle", "value", "item_id", "face_wrinkle", analytics, "face_event");

        // Storing the mode before onEditModeChanged lets that call see Wrinkle; an unset
        // firebaseAnalytics throws first and leaves the mode unchanged.
        velraNorActivity.editMode = VelraNorActivity.EditMode.Wrinkle;
        velraNorActivity.onEditModeChanged();
    }

    public WrinkleClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
