/*
 * Click handler that dismisses the collage color picker. The slide and the dimming-view hide start
 * in the same tap, and the final hide of the layout is left to HideColorPickerAnimatorListener
 * once the slide ends.
 */
package app.collage.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EditorUtils;
import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

/**
 * Slides the color picker layout down by its own height over 250 ms and hides it when the slide
 * ends. The dimming view hides at once.
 */
public final class HideColorPickerClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public HideColorPickerClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The height is read at tap time. An unmeasured layout gives 0, and nothing moves.
        float height = ((ConstraintLayout) activity.findCachedViewById(R.id.color_picker_layout)).getHeight();
        // The end listener is attached to the animator this call returns, so the layout is hidden
        // only in that listener's callback and never in this method.
        AppUtils.animateTranslationY((ConstraintLayout) activity.findCachedViewById(R.id.color_picker_layout), height, 250L)
                .setListener(new HideColorPickerAnimatorListener(activity));
        // This runs right after the slide starts, so the dimming disappears while the picker is
        // still moving.
        View opaqueView = activity.findCachedViewById(R.id.opaque_view_color_pick);
        EditorUtils.makeInvisible(opaqueView);
    }
}
