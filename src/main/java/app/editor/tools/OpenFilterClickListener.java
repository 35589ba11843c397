/*
 * Opens the filter tools on click. It logs an analytics event, slides the main tool strip out by
 * its own height, and switches editMode to FILTER. It then places the filter panel one
 * panel-height down and animates it in with a delay. Finally it scrolls the thumbnail list to the
 * current filter and shows the compare button.
 */
package app.editor.tools;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.AppUtils;
import app.util.EditorUtils;

public final class OpenFilterClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public OpenFilterClickListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // The event is logged before any view changes, once per tap; the strings are passed
        // through as given.
        AppUtils.logAnalyticsEvent("item_id", "key", "edit_filter", "value", "item_id", "edit_filter", firebaseAnalytics, "edit_event");
        ConstraintLayout mainToolsContainer = (ConstraintLayout) activity.getCachedView(R.id.main_tools_view_container);
        activity.slideViewOut(mainToolsContainer, mainToolsContainer.getHeight());
        // This is set before the panel appears, so DrawColorChangeListener already treats picks as
        // non-DRAW while the filter tools open.
        activity.editMode = EditorMode.FILTER;
        ConstraintLayout filterToolsView = (ConstraintLayout) activity.getCachedView(R.id.filter_tools_view);
        // start the panel just below its final position before sliding it in
        filterToolsView.setY((float) filterToolsView.getHeight());
        // Because the panel starts below its resting place, the delayed slide-in has somewhere to
        // travel from. Tapping again resets the starting point each time.
        activity.animateViewInDelayed((ConstraintLayout) AppUtils.findActivityView(filterToolsView, "filter_tools_view", filterToolsView, activity, R.id.filter_tools_view));
        ((RecyclerView) activity.getCachedView(R.id.filter_thumb_recyclerView)).smoothScrollToPosition(activity.currentFilterPosition);
        ImageView compareButton = (ImageView) activity.getCachedView(R.id.btn_compare_main);
        EditorUtils.showView(compareButton);
    }
}
