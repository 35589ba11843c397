/*
 * Cancel handler for the draw tools panel. It brings the main tools back and slides the draw panel
 * out, then undoes each brush entry counted in addedViews. After that it turns off brush drawing,
 * strips any remaining brush entries, empties redoViews and resets editMode. Each editor step
 * reads activity.photoEditor again and skips itself when it is null, so with no editor only the
 * panel swap and the mode reset happen.
 */
package app.editor.tools;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that brings the main tools back, moves the draw panel and empties the photo
 * editor's view lists.
 */
public final class DrawToolsCancelListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConstraintLayout mainToolsContainer = (ConstraintLayout) activity.getCachedView(R.id.main_tools_view_container);
        ConstraintLayout mainToolsView = (ConstraintLayout) AppUtils.findActivityView(mainToolsContainer, "main_tools_view_container", mainToolsContainer, activity, R.id.main_tools_view_container);
        // This throws if the lookup returns null, before any animation starts.
        Intrinsics.checkNotNullExpressionValue(mainToolsView, "main_tools_view_container");
        activity.animateViewIn(mainToolsView);
        ConstraintLayout drawToolsView = (ConstraintLayout) activity.getCachedView(R.id.draw_tools_view);
        Intrinsics.checkNotNullExpressionValue(drawToolsView, "draw_tools_view");
        // The distance comes from filter_tools_view, not draw_tools_view, so both panels must keep
        // the same height.
        activity.slideViewOutDelayed(drawToolsView, ((ConstraintLayout) this.activity.getCachedView(R.id.filter_tools_view)).getHeight());
        PhotoEditor photoEditor = this.activity.photoEditor;
        // The count is read once before the loop. undo runs exactly that many times even if
        // addedViews shrinks meanwhile.
        // Confirmed strokes have left addedViews, so the brush entries are this session's strokes,
        // the last ones.
        int size = photoEditor != null ? java.util.Collections.frequency(photoEditor.addedViews, photoEditor.brushDrawingView) : 0;
        // With addedViews holding [text, brush, brush], the count is 2 and undo runs twice.
        for (int i = 0; i < size; i++) {
            PhotoEditor editor = this.activity.photoEditor;
            if (editor != null) {
                editor.undo();
            }
        }
        PhotoEditor modeEditor = this.activity.photoEditor;
        if (modeEditor != null) {
            // Brush mode is switched off after the undo loop and before the lists are cleaned.
            modeEditor.setBrushDrawingMode(false);
        }
        PhotoEditor listEditor = this.activity.photoEditor;
        if (listEditor != null) {
            // Strokes are dropped from addedViews after the loop, so any the loop left behind go as
            // well; texts and stickers stay.
            listEditor.addedViews.removeAll(java.util.Collections.singleton(listEditor.brushDrawingView));
        }
        // Redo entries are cleared so a later redo cannot bring back the strokes undone above.
        PhotoEditor redoEditor = this.activity.photoEditor;
        if (redoEditor != null) {
            List<View> redoViews = redoEditor.redoViews;
            if (redoViews != null) {
                redoViews.clear();
            }
        }
        // editMode is reset last, after the editor's lists are emptied.
        this.activity.editMode = EditorMode.NONE;
    }

    public DrawToolsCancelListener(MainEditingActivity activity) {
        this.activity = activity;
    }
}
