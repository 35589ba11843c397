/*
 * Save button handler: it logs a "face_event" analytics event with "item_id" set to "face_save",
 * then calls the activity's saveImage.
 */
package app.velranor;

import android.os.Bundle;
import android.view.View;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener{
    public final VelraNorActivity activity;

    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        // firebaseAnalytics is a late-initialized property; if it is still null, the click throws
        // here and saveImage is never called.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter("item_id", "key");
        Intrinsics.checkNotNullParameter("face_save", "value");
        bundle.putString("item_id", "face_save");
        analytics.logEvent("face_event", bundle);

        // Logging comes first, so an event is recorded even if the save that follows fails.
        velraNorActivity.saveImage();
    }

    public SaveClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
