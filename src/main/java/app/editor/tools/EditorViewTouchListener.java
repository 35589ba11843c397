/*
 * Touch listener for the main editing screen's editor view. It inherits EditorActivityHelper's
 * onTouch unchanged, which returns false for every event.
 */
package app.editor.tools;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import app.dialog.EditorActivityHelper;

/**
 * Adds only a typed reference to the activity on top of EditorActivityHelper.
 */
public final class EditorViewTouchListener extends EditorActivityHelper {

    public final MainEditingActivity activity;

    public EditorViewTouchListener(MainEditingActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
