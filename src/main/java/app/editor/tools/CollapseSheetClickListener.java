/*
 * Collapses the activity's bottom sheet on click by setting the shared bottomSheetBehavior to
 * STATE_COLLAPSED. The behaviour must already be assigned on the activity, because it is used
 * without a null check.
 */
package app.editor.tools;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public CollapseSheetClickListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = activity.bottomSheetBehavior;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
