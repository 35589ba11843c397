/*
 * Once a panel animation finishes, hides the color picker panel. ColorPickerConfirmListener
 * attaches it to the slide-down it starts after storing the chosen color.
 */
package app.cutting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

public final class HideColorPanelListener extends AnimatorListenerAdapter {
    public final BackgroundCuttingActivity activity;

    public HideColorPanelListener(BackgroundCuttingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the end of the animation acts; start and repeat keep the adapter's empty callbacks.
        super.onAnimationEnd(animation);
        ConstraintLayout colorPickerBg = (ConstraintLayout)this.activity.findCachedViewById(R.id.color_picker_bg);
        EditorUtils.makeInvisible(colorPickerBg);
    }
}
