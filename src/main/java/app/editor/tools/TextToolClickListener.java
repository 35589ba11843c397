/*
 * Click handler for the text tool. It logs an edit_text analytics event, opens the text input with
 * an empty string and switches the activity's edit mode to TEXT.
 */
package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TextToolClickListener implements View.OnClickListener {

    public final MainEditingActivity activity;

    @Override
    public final void onClick(View it) {
        MainEditingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        // firebaseAnalytics must be set before any click. When it is null, the click throws
        // UninitializedPropertyAccessException rather than skipping the log, and the text input
        // never opens.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        AppUtils.logAnalyticsEvent("item_id", "key", "edit_text", "value", "item_id", "edit_text", analytics, "edit_event");
        activity.showTextInput("");
        // The mode switches to TEXT only after showTextInput has returned.
        activity.editMode = EditorMode.TEXT;
    }

    public TextToolClickListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
