/*
 * Click handler that starts closing the background color panel on the cutting screen. Hiding the
 * panel and the follow-up work run later, in ColorPanelClosedListener.
 */
package app.cutting;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

public final class CloseColorPanelClickListener implements View.OnClickListener {
    public final BackgroundCuttingActivity activity;

    public CloseColorPanelClickListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Slides the color panel by its own full height over 250 ms. ColorPanelClosedListener runs
        // when the slide ends and hides the panel.
        float panelHeight = (float)((ConstraintLayout)activity.findCachedViewById(R.id.color_picker_bg)).getHeight();
        // The height is read at click time. A panel that is not yet laid out has height 0, so it
        // does not move, though the 250 ms animation is still started.
        ViewPropertyAnimator animator = AppUtils.animateTranslationY((ConstraintLayout)activity.findCachedViewById(R.id.color_picker_bg), panelHeight, 250L);
        // The listener is set on the animator that was returned, so the follow-up work is tied to
        // the end of this slide only.
        animator.setListener(new ColorPanelClosedListener(activity));
    }
}
