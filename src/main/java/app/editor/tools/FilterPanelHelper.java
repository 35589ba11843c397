package app.editor.tools;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import app.dialog.EditorActivityHelper;

/**
 * Adds only a typed reference to the activity on top of EditorActivityHelper.
 */
public final class FilterPanelHelper extends EditorActivityHelper {

    public final MainEditingActivity activity;

    public FilterPanelHelper(MainEditingActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
