/*
 * Back handler for the background cutting screen. Every tap, from whatever view, goes to
 * showQuitDialog on the captured activity.
 */
package app.cutting;

import android.view.View;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that only asks the background cutting screen to show its quit dialog.
 */
public final class BgCuttingBackClickListener implements View.OnClickListener {
    public final BackgroundCuttingActivity activity;

    public BgCuttingBackClickListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final BackgroundCuttingActivity activity = this.activity;
        // This throws before showQuitDialog is reached if the captured activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showQuitDialog();
    }
}
