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
        MainEditingActivity mainEditingActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainEditingActivity, "this$0");
        MainEditingActivity mainEditingActivity2 = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) mainEditingActivity.getCachedView(R.id.main_tools_view_container);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) AppUtils.findActivityView(constraintLayout, "main_tools_view_container", constraintLayout, mainEditingActivity, R.id.main_tools_view_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout1, "main_tools_view_container");
        mainEditingActivity2.animateViewIn(constraintLayout1);
        MainEditingActivity mainEditingActivity3 = this.activity;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) mainEditingActivity3.getCachedView(R.id.draw_tools_view);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "draw_tools_view");
        // The distance comes from filter_tools_view, not draw_tools_view, so both panels must keep
        // the same height.
        mainEditingActivity3.slideViewOutDelayed(constraintLayout2, ((ConstraintLayout) this.activity.getCachedView(R.id.filter_tools_view)).getHeight());
        PhotoEditor photoEditor = this.activity.photoEditor;
        // The count is read once before the loop. undo runs exactly that many times even if
        // addedViews shrinks meanwhile.
        // Confirmed strokes have left addedViews, so the brush entries are this session's strokes,
        // the last ones.
        int size = photoEditor != null ? java.util.Collections.frequency(photoEditor.addedViews, photoEditor.brushDrawingView) : 0;
        for (int i2 = 0; i2 < size; i2++) {
            PhotoEditor editor = this.activity.photoEditor;
            if (editor != null) {
                editor.undo();
            }
        }
        PhotoEditor photoEditor1 = this.activity.photoEditor;
        if (photoEditor1 != null) {
            photoEditor1.setBrushDrawingMode(false);
        }
        PhotoEditor photoEditor2 = this.activity.photoEditor;
        if (photoEditor2 != null) {
            // Strokes are dropped from addedViews after the loop, so any the loop left behind go as
            // well; texts and stickers stay.
            photoEditor2.addedViews.removeAll(java.util.Collections.singleton(photoEditor2.brushDrawingView));
        }
        PhotoEditor photoEditor3 = this.activity.photoEditor;
        if (photoEditor3 != null) {
            List<View> list = photoEditor3.redoViews;
            if (list != null) {
                list.clear();
            }
        }
        // editMode is reset last, after the editor's lists are emptied.
        this.activity.editMode = EditorMode.NONE;
    }

    public DrawToolsCancelListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
