/*
 * Animator listener that, once an animation ends, hides the bottom sheet's opaque overlay through
 * EditorUtils.hideView. BottomSheetStateListener attaches it to the overlay's fade-out.
 */
package app.editor.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OpaqueHideListener extends AnimatorListenerAdapter {

    public final MainEditingActivity activity;

    @Override
    public void onAnimationEnd(Animator animator) {
        // Hiding runs after the fade finishes rather than before it, so the alpha change stays
        // visible. The view's alpha is left at 0.
        super.onAnimationEnd(animator);
        View bottomSheetViewOpaque = activity.getCachedView(R.id.bottom_sheet_view_opaque);
        Intrinsics.checkNotNullExpressionValue(bottomSheetViewOpaque, "bottom_sheet_view_opaque");
        EditorUtils.hideView(bottomSheetViewOpaque);
    }

    public OpaqueHideListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
