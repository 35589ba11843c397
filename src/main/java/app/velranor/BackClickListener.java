/*
 * Back button handler: it records a "face_event" analytics event whose "item_id" is "face_back",
 * then calls the activity's goBack. The activity's firebaseAnalytics must already be set; if it is
 * still null, the click throws before anything is logged and goBack is not reached.
 */
package app.velranor;

import android.os.Bundle;
import android.view.View;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener{
    public final VelraNorActivity activity;


    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = this.activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        // firebaseAnalytics is a late-initialized property, so null here means it was never
        // assigned, and the thrown exception ends the click.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter("item_id", "key");
        Intrinsics.checkNotNullParameter("face_back", "value");
        bundle.putString("item_id", "face_back");
        analytics.logEvent("face_event", bundle);

        velraNorActivity.goBack();
    }

    public BackClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
