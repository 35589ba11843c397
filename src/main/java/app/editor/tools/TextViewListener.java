/*
 * Links PhotoEditor events to the activity. Opening an existing text stores its view, color and
 * font, then shows the text input in TEXT mode. Removing a view rechecks font unlock. Adding a
 * view clears the redo list unless a redo is in progress, then refreshes the undo/redo buttons.
 */
package app.editor.tools;

import android.graphics.Typeface;
import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.ViewType;

public final class TextViewListener implements OnPhotoEditorListener {

    public final MainEditingActivity activity;
    public TextViewListener(MainEditingActivity mainEditingActivity) {
        super();
        activity = mainEditingActivity;
    }

    @Override
    public void onEditTextChangeListener(View view, String text, Typeface typeface, int textColor) {
        // editedTextView is set even when text is null, so the next confirm click in
        // AddTextClickListener edits this view instead of creating one.
        activity.editedTextView = view;
        activity.textColor = textColor;
        activity.currentFont = typeface;
        if (text != null) {
            activity.showTextInput(text);
            activity.editMode = EditorMode.TEXT;
        }
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        activity.checkFontUnlock();
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        // When redoInProgress is set, redoViews is kept for this one call; the flag is cleared
        // afterwards either way.
        if(!activity.redoInProgress) {
            if (activity.photoEditor != null && activity.photoEditor.redoViews != null) {
                activity.photoEditor.redoViews.clear();
            }
        }
        activity.updateUndoRedoButtons();
        activity.redoInProgress = false;
    }
}
