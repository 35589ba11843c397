package app.editor.tools;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;
import app.util2.AppUtils;

public final class ShowMainToolsClickListener implements View.OnClickListener {

    public final MainEditingActivity activity;
    public ShowMainToolsClickListener(MainEditingActivity mainEditingActivity) {
        super();
        activity = mainEditingActivity;
    }

    /**
     * The listener handles the following actions:
     * 1. If video reward view is visible, starts the shake animation unless it is still running
     * 2. Otherwise, if a custom filter is set, replaces it with the current custom filter and its position
     * 3. Shows the main tools and hides the filter tools
     * 4. Hides the compare button
     * 5. Resets edit mode to NONE
     */
    @Override
    public final void onClick(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) activity.getCachedView(R.id.video_reward_view);
        // While the prompt is visible, tools and edit mode are left as they are.
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            if (activity.slideAnimation.hasStarted() && !activity.slideAnimation.hasEnded()) {
                return;
            }
            activity.getCachedView(R.id.video_reward_view).startAnimation(activity.slideAnimation);
        } else {

            // Only an existing previous filter is replaced; a null previousCustomFilter stays null
            // even when currentCustomFilter is set.
            if (activity.previousCustomFilter != null) {
                activity.previousCustomFilter = activity.currentCustomFilter;
                // The value copied is the position of the current filter.
                activity.previousFilterPosition = activity.currentFilterPosition;
            }
            ConstraintLayout mainToolsContainer = (ConstraintLayout) activity.getCachedView(R.id.main_tools_view_container);
            activity.animateViewIn((ConstraintLayout) AppUtils.findActivityView(mainToolsContainer, "main_tools_view_container", mainToolsContainer, activity, R.id.main_tools_view_container));
            // Passes the panel's current height; before layout, getHeight returns 0.
            activity.slideViewOutDelayed((ConstraintLayout) activity.getCachedView(R.id.filter_tools_view), ((ConstraintLayout) activity.getCachedView(R.id.filter_tools_view)).getHeight());
            EditorUtils.makeInvisible((ImageView) activity.getCachedView(R.id.btn_compare_main));
            activity.editMode = EditorMode.NONE;
        }
    }
}
