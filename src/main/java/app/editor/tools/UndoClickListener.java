/*
 * Undo button handler for the main editor: it steps photoEditor back once when an editor exists,
 * then always asks the activity to refresh its undo and redo buttons.
 */
package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

public final class UndoClickListener implements View.OnClickListener {

    public final MainEditingActivity activity;

    public UndoClickListener(MainEditingActivity mainEditingActivity) {
        super();
        activity = mainEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        // A null photoEditor skips the undo instead of throwing.
        if(activity.photoEditor != null) {
            activity.photoEditor.undo();
        }
        // Undo/redo buttons are refreshed on every click, even when photoEditor is null.
        activity.updateUndoRedoButtons();
    }

}
