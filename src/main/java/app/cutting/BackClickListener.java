/*
 * Handles a tap on the back control of the custom cutting screen. It logs an analytics event named
 * "cut_out_event" whose "item_id" is "cut_out_back", then calls closeEditor() on the activity it
 * was built with. The activity's firebaseAnalytics must be set before a tap, or the call throws
 * and the editor stays open.
 */
package app.cutting;

import android.os.Bundle;
import android.view.View;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public BackClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            Intrinsics.checkNotNullParameter("item_id", "key");
            Intrinsics.checkNotNullParameter("cut_out_back", "value");
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "cut_out_back");
            firebaseAnalytics.logEvent("cut_out_event", bundle);
            // Closing runs only on the branch where the event was logged.
            activity.closeEditor();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
