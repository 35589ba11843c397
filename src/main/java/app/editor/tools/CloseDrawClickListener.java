/*
 * Ends a drawing session when the close control is clicked. It brings back the main tool strip,
 * hides the draw panel, takes the brush view out of the editor's added views, empties the redo
 * list, turns brush mode off and sets editMode to NONE. Each editor step reads
 * activity.photoEditor again and skips itself when that is null, so the panels still switch even
 * without an editor.
 */
package app.editor.tools;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import java.util.List;

import app.util2.AppUtils;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class CloseDrawClickListener implements View.OnClickListener {

    public final MainEditingActivity activity;

    public CloseDrawClickListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * The main tools come back first. The draw panel then slides out using filterToolsView's
     * height.
     */
    @Override
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        ConstraintLayout mainToolsContainer = (ConstraintLayout) activity.getCachedView(R.id.main_tools_view_container);
        activity.animateViewIn((ConstraintLayout) AppUtils.findActivityView(mainToolsContainer, "main_tools_view_container", mainToolsContainer, activity, R.id.main_tools_view_container));
        ConstraintLayout drawToolsView = (ConstraintLayout) activity.getCachedView(R.id.draw_tools_view);
        ConstraintLayout filterToolsView = (ConstraintLayout) activity.getCachedView(R.id.filter_tools_view);
        activity.slideViewOutDelayed(drawToolsView, filterToolsView.getHeight());
        PhotoEditor photoEditor = activity.photoEditor;
        // removeAll with a singleton drops every entry equal to brushDrawingView, not only the
        // first one.
        if (photoEditor != null) {
            // Dropping the strokes from addedViews (texts and stickers stay) and clearing redoViews ends
            // this drawing session's history. A later redo finds redoViews empty
            // and does nothing.
            photoEditor.addedViews.removeAll(java.util.Collections.singleton(photoEditor.brushDrawingView));
        }
        PhotoEditor redoEditor = activity.photoEditor;
        if (redoEditor != null) {
            List<View> redoViews = redoEditor.redoViews;
            if (redoViews != null) {
                redoViews.clear();
            }
        }
        PhotoEditor modeEditor = activity.photoEditor;
        if (modeEditor != null) {
            modeEditor.setBrushDrawingMode(false);
        }
        // Once editMode is NONE, DrawColorChangeListener sends picked colours to the text input
        // instead of the brush.
        activity.editMode = EditorMode.NONE;
    }
}
