/*
 * Cancel-button handler of the main editor. It logs the back action to Firebase Analytics and then
 * asks the activity to confirm quitting. The event is logged whether or not the user goes on to
 * quit.
 */
package app.editor.tools;

import android.os.Bundle;
import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the main edit cancel button: it logs an edit_event with item_id edit_back, then calls
 * confirmQuit.
 */
public final class QuitClickListener implements View.OnClickListener {

    public final MainEditingActivity activity;

    @Override
    public final void onClick(View it) {
        MainEditingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        // Without firebaseAnalytics this throws before confirmQuit, so the quit prompt never
        // appears.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Bundle bundle = new Bundle();
        // Both checks run on non-null literals, so they never throw.
        Intrinsics.checkNotNullParameter("item_id", "key");
        Intrinsics.checkNotNullParameter("edit_back", "value");
        bundle.putString("item_id", "edit_back");
        // The event is sent before confirmQuit, so a quit prompt that the user dismisses still
        // counts as one edit_back event.
        analytics.logEvent("edit_event", bundle);
        activity.confirmQuit();
    }

    public QuitClickListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
