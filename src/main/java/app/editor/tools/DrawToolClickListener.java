/*
 * Switches the editor into drawing on tap. It logs an analytics event, sets the editor mode to
 * DRAW and resets the brush size and its slider to 10. It then swaps the main toolbar out, slides
 * the draw tools in and finally turns on brush drawing in the photo editor. All of this reads and
 * drives state held by MainEditingActivity, so the activity's views, analytics and editor fields
 * must be set up before a tap.
 */
package app.editor.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class DrawToolClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public DrawToolClickListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainEditingActivity mainEditingActivity = this.activity;
        FirebaseAnalytics firebaseAnalytics = mainEditingActivity.firebaseAnalytics;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "edit_drawing");
        firebaseAnalytics.logEvent("edit_event", bundle);
        mainEditingActivity.editMode = EditorMode.DRAW;
        ((SeekBar) mainEditingActivity.getCachedView(R.id.draw_size_seekbar)).setProgress(10);
        PhotoEditor editor = mainEditingActivity.photoEditor;
        // Either the editor or its brushDrawingView may be null, in which case only the slider is reset.
        if (!(editor == null || editor.brushDrawingView == null)) {
            BrushDrawingView brushView = editor.brushDrawingView;
            if (brushView != null) {
                brushView.setBrushSize(10.0f);
            }
        }
        mainEditingActivity.switchToBrush();
        mainEditingActivity.updateUndoRedoButtons();
        // The toolbar is given its own full height as the distance to slide out.
        mainEditingActivity.slideViewOut((ConstraintLayout) mainEditingActivity.getCachedView(R.id.main_tools_view_container), ((ConstraintLayout) mainEditingActivity.getCachedView(R.id.main_tools_view_container)).getHeight());
        // Place the draw tools just below the visible area before sliding them in
        ((ConstraintLayout) mainEditingActivity.getCachedView(R.id.draw_tools_view)).setY((float) ((ConstraintLayout) mainEditingActivity.getCachedView(R.id.filter_tools_view)).getHeight());
        ConstraintLayout drawToolsView = (ConstraintLayout) mainEditingActivity.getCachedView(R.id.draw_tools_view);
        ConstraintLayout resolvedDrawToolsView = (ConstraintLayout) AppUtils.findActivityView(drawToolsView, "draw_tools_view", drawToolsView, mainEditingActivity, R.id.draw_tools_view);
        mainEditingActivity.animateViewInDelayed(resolvedDrawToolsView);
        PhotoEditor currentEditor = mainEditingActivity.photoEditor;
        // Drawing mode is enabled last, after the panels start moving. With no editor the panels
        // still change, but nothing can be drawn.
        if (currentEditor != null) {
            currentEditor.setBrushDrawingMode(true);
        }
    }
}
