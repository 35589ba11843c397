/*
 * Bottom sheet callback that acts only when the sheet reaches the collapsed state, fading out and
 * then hiding the sheet's opaque overlay. EditorSetupTask registers it on the sheet's
 * BottomSheetBehavior.
 */
package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    public final MainEditingActivity activity;

    @Override
    public void onSlide(View bottomSheet, float v) {
        // Slide offsets are ignored; only the non-null check on the sheet view runs.
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // The overlay fades to alpha 0 over 100 ms, and OpaqueHideListener hides it when the
            // fade ends. Other states leave the overlay as it is.
            activity.getCachedView(R.id.bottom_sheet_view_opaque).animate().alpha(0.0f).setDuration(100L).setListener(new OpaqueHideListener(activity));
        }
    }

    public BottomSheetStateListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
