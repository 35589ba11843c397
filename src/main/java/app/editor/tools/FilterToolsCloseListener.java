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

/**
 * Closes the filter panel and reverts to the filter saved in previousCustomFilter, discarding the
 * one picked while the panel was open.
 */
public final class FilterToolsCloseListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainEditingActivity mainEditingActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainEditingActivity, "this$0");
        MainEditingActivity mainEditingActivity2 = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) mainEditingActivity.getCachedView(R.id.main_tools_view_container);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) AppUtils.findActivityView(constraintLayout, "main_tools_view_container", constraintLayout, mainEditingActivity, R.id.main_tools_view_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout1, "main_tools_view_container");
        mainEditingActivity2.animateViewIn(constraintLayout1);
        MainEditingActivity mainEditingActivity3 = this.activity;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) mainEditingActivity3.getCachedView(R.id.filter_tools_view);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "filter_tools_view");
        // The filter panel's current height is passed as the slide distance, so it must be
        // measured by now.
        mainEditingActivity3.slideViewOutDelayed(constraintLayout2, ((ConstraintLayout) this.activity.getCachedView(R.id.filter_tools_view)).getHeight());
        MainEditingActivity mainEditingActivity4 = this.activity;
        ImageView imageView = (ImageView) mainEditingActivity4.getCachedView(R.id.btn_compare_main);
        Intrinsics.checkNotNullExpressionValue(imageView, "btn_compare_main");
        EditorUtils.makeInvisible(imageView);
        // With no saved filter nothing is reverted. The premium state, reward view and mode are
        // still reset below.
        CustomFilter customFilter = this.activity.previousCustomFilter;
        if (customFilter != null) {
            MainEditingActivity mainEditingActivity5 = this.activity;
            FilterOverlayView filterHelper = mainEditingActivity5.photoFilterHelper;
            if (filterHelper != null) {
                filterHelper.setFilter(customFilter, null);
            }
            FilterAdapter filterAdapter = this.activity.filterAdapter;
            if (filterAdapter != null) {
                // The same value becomes both the adapter's selected position and
                // restoredFilterPosition.
                filterAdapter.selectedPosition = this.activity.previousFilterPosition;
                filterAdapter.notifyDataSetChanged();
                this.activity.restoredFilterPosition = this.activity.previousFilterPosition;
                MainEditingActivity mainEditingActivity6 = this.activity;
                CustomFilter customFilter2 = mainEditingActivity6.previousCustomFilter;
                if (customFilter2 != null) {
                    // currentCustomFilter goes back to the saved filter, so the next open starts
                    // from it.
                    mainEditingActivity6.currentCustomFilter = customFilter2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("previousCustomFilter");
                    throw null;
                }
            } else {
                // This throw comes after the helper has already been given the saved filter, so
                // that part stays applied.
                Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                throw null;
            }
        }
        this.activity.updateFilterPremiumState(this.activity.previousFilterPosition);
        MainEditingActivity mainEditingActivity7 = this.activity;
        ConstraintLayout constraintLayout3 = (ConstraintLayout) mainEditingActivity7.getCachedView(R.id.video_reward_view);
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "video_reward_view");
        // The reward prompt is hidden only if it is VISIBLE (0).
        if (constraintLayout3.getVisibility() == 0) {
            ConstraintLayout constraintLayout4 = (ConstraintLayout) mainEditingActivity7.getCachedView(R.id.video_reward_view);
            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "video_reward_view");
            EditorUtils.hideView(constraintLayout4);
        }
        // editMode is reset last, after every panel change.
        this.activity.editMode = EditorMode.NONE;
    }

    public FilterToolsCloseListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
