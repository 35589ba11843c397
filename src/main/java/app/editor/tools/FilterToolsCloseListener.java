/*
 * Handles a tap that closes the filter tool panel and puts the editor back on the filter it held
 * before the panel opened. The main tool bar animates in, the filter panel slides out, and the
 * compare button becomes invisible. If the activity kept a previous filter, that filter is
 * reapplied to the overlay, the adapter's highlight moves back to the previous position, and the
 * current filter is reset to it. The premium state is then refreshed for that position, a visible
 * reward prompt is hidden, and the edit mode drops to NONE.
 */
package app.editor.tools;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EditorUtils;
import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;
import ja.burhanrashid52.photoeditor.CustomFilter;
import ja.burhanrashid52.photoeditor.FilterOverlayView;

public final class FilterToolsCloseListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConstraintLayout mainToolsContainer = (ConstraintLayout) activity.getCachedView(R.id.main_tools_view_container);
        // The container is looked up twice, first through the activity's view cache and then
        // through AppUtils with the same id; the AppUtils result is the one animated.
        ConstraintLayout mainToolsView = (ConstraintLayout) AppUtils.findActivityView(mainToolsContainer, "main_tools_view_container", mainToolsContainer, activity, R.id.main_tools_view_container);
        Intrinsics.checkNotNullExpressionValue(mainToolsView, "main_tools_view_container");
        activity.animateViewIn(mainToolsView);
        ConstraintLayout filterToolsView = (ConstraintLayout) activity.getCachedView(R.id.filter_tools_view);
        Intrinsics.checkNotNullExpressionValue(filterToolsView, "filter_tools_view");
        // The panel's current height, read again from the cache, is the slide distance; before the
        // panel has been laid out that height is 0.
        activity.slideViewOutDelayed(filterToolsView, ((ConstraintLayout) this.activity.getCachedView(R.id.filter_tools_view)).getHeight());
        ImageView compareButton = (ImageView) activity.getCachedView(R.id.btn_compare_main);
        Intrinsics.checkNotNullExpressionValue(compareButton, "btn_compare_main");
        EditorUtils.makeInvisible(compareButton);
        // Restoring happens only when a previous filter was saved. With none, the overlay and
        // adapter are left as they are, but the premium update, the prompt check and the mode
        // reset below still run.
        CustomFilter customFilter = this.activity.previousCustomFilter;
        if (customFilter != null) {
            FilterOverlayView filterHelper = activity.photoFilterHelper;
            if (filterHelper != null) {
                filterHelper.setFilter(customFilter, null);
            }
            FilterAdapter filterAdapter = this.activity.filterAdapter;
            if (filterAdapter != null) {
                // The same value becomes both the adapter's selected position and
                // restoredFilterPosition.
                filterAdapter.selectedPosition = this.activity.previousFilterPosition;
                // notifyDataSetChanged redraws every row, so both the old and the new highlighted
                // item refresh.
                filterAdapter.notifyDataSetChanged();
                this.activity.restoredFilterPosition = this.activity.previousFilterPosition;
                CustomFilter savedFilter = activity.previousCustomFilter;
                if (savedFilter != null) {
                    activity.currentCustomFilter = savedFilter;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("previousCustomFilter");
                    throw null;
                }
            } else {
                // Once a previous filter exists, filterAdapter and previousCustomFilter must both
                // be set; if either is null, an uninitialized-property exception ends the click.
                Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                throw null;
            }
        }
        // This runs whether or not a filter was restored, and it always passes
        // previousFilterPosition.
        this.activity.updateFilterPremiumState(this.activity.previousFilterPosition);
        ConstraintLayout videoRewardView = (ConstraintLayout) activity.getCachedView(R.id.video_reward_view);
        Intrinsics.checkNotNullExpressionValue(videoRewardView, "video_reward_view");
        // The reward prompt is hidden only if it is VISIBLE.
        if (videoRewardView.getVisibility() == View.VISIBLE) {
            ConstraintLayout shownVideoRewardView = (ConstraintLayout) activity.getCachedView(R.id.video_reward_view);
            Intrinsics.checkNotNullExpressionValue(shownVideoRewardView, "video_reward_view");
            EditorUtils.hideView(shownVideoRewardView);
        }
        // The mode is cleared last, after the views and filter state have been put back.
        this.activity.editMode = EditorMode.NONE;
    }

    public FilterToolsCloseListener(MainEditingActivity activity) {
        this.activity = activity;
    }
}
