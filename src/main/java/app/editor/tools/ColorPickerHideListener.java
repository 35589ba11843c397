/*
 * End callback on the confirm path of the main color picker. After the slide finishes, it hides
 * the picker layout and changes nothing else.
 */
package app.editor.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

/**
 * Hides the colour picker layout when its animation ends. It sets no colours.
 */
public final class ColorPickerHideListener extends AnimatorListenerAdapter {
    public final MainEditingActivity activity;

    public ColorPickerHideListener(MainEditingActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the layout is hidden either way.
        super.onAnimationEnd(animation);
        // The layout is looked up at end time rather than captured at click time.
        ConstraintLayout colorPickerLayout = (ConstraintLayout) activity.getCachedView(R.id.color_picker_layout_main);
        EditorUtils.hideView(colorPickerLayout);
    }
}
