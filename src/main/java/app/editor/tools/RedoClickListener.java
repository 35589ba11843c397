package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import java.util.List;

import ja.burhanrashid52.photoeditor.ViewType;
import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.BrushViewChangeListener;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class RedoClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public RedoClickListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        // This flag is set on every click, even when there is no editor or nothing to redo.
        activity.redoInProgress = true;
        PhotoEditor photoEditor = activity.photoEditor;
        if (photoEditor != null) {


            // If redoViews is empty, nothing is redone, but updateUndoRedoButtons still runs below.
            if (photoEditor.redoViews.size() > 0) {
                List<View> redoViews = photoEditor.redoViews;
                View lastView = redoViews.get(redoViews.size() - 1);

                // In this branch lastView stays in redoViews. Only the brush view's own redoPaths and
                // drawnPaths stacks change, by one entry.
                if (lastView instanceof BrushDrawingView) {
                    // Brush strokes are redone inside the brush view itself
                    BrushDrawingView brushView = photoEditor.brushDrawingView;
                    if (brushView != null) {
                        // Pop only when redoPaths has an entry, so a redo with nothing left is skipped.
                        // The listener below is told either way.
                        if (!brushView.redoPaths.empty()) {
                            brushView.drawnPaths.push(brushView.redoPaths.pop());
                            brushView.invalidate();
                        }
                        BrushViewChangeListener listener = brushView.brushViewChangeListener;
                        if (listener != null) {
                            listener.onViewAdd(brushView);
                        }
                        brushView.redoPaths.empty();
                    }
                } else {

                    // The view is removed from redoViews before it is added to parentView and addedViews.
                    // The count passed below includes the redone view.
                    redoViews.remove(redoViews.size() - 1);
                    photoEditor.parentView.addView(lastView);
                    photoEditor.addedViews.add(lastView);

                    Object tag = lastView.getTag();
                    OnPhotoEditorListener listener = photoEditor.onPhotoEditorListener;
                    if (listener != null && tag != null && tag instanceof ViewType) {
                        listener.onAddViewListener((ViewType) tag, photoEditor.addedViews.size());
                    }
                    photoEditor.redoViews.size();
                }
            } else {
                photoEditor.redoViews.size();
            }

        }

        // Runs on every click, whichever branch was taken.
        activity.updateUndoRedoButtons();
    }

}
