/*
 * Makes the colour picker layout invisible once the animation this listener is attached to
 * finishes.
 */
package app.collage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

public final class HideColorPickerAnimatorListener extends AnimatorListenerAdapter {
    public final CollagePhotoEditActivity activity;

    public HideColorPickerAnimatorListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ConstraintLayout colorPickerLayout = (ConstraintLayout) activity.findCachedViewById(R.id.color_picker_layout);
        // Hiding runs only at the end, so the panel stays visible for the whole animation. Hiding
        // it earlier would cut the animation short.
        EditorUtils.makeInvisible(colorPickerLayout);
    }
}
