/*
 * Click handler on the main editing screen that passes brush tool selection to the activity.
 */
package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that only calls switchToBrush. The clicked view is ignored.
 */
public final class BrushClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so the listener stays bound to one activity.
     */
    public final MainEditingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainEditingActivity mainEditingActivity = this.activity;
        // This throws before switchToBrush is reached if the captured activity is null.
        Intrinsics.checkNotNullParameter(mainEditingActivity, "this$0");
        mainEditingActivity.switchToBrush();
    }

    public BrushClickListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
