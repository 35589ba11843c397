package app.editor.tools;

import android.graphics.Typeface;
import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

/**
 * Copies the callback arguments into the activity's text-editing fields.
 */
public final class TextViewListener implements g.a.a.l_2 {

    public final MainEditingActivity activity;
    public TextViewListener(MainEditingActivity mainEditingActivity) {
        super();
        activity = mainEditingActivity;
    }

    @Override
    public void a(View view, String text, Typeface typeface, int textColor) {
        activity.overlayView = view;
        activity.textColor = textColor;
        activity.currentFont = typeface;
        // A null text only records view, color and font; the input opens and edit mode becomes
        // TEXT only for non-null text.
        if (text != null) {
            activity.showTextInput(text);
            activity.editMode = EditorMode.TEXT;
        }
    }

    @Override
    public void b(g.a.a.a0 viewType, int layoutPosition) {
        activity.checkFontUnlock();
    }

    @Override
    public void c(g.a.a.a0 viewType) {
    }

    @Override
    public void d(g.a.a.a0 viewType) {
    }
    @Override
    public void e(g.a.a.a0 viewType, int overlappedViewId) {
        // When pendingPremiumRefresh is set, h is kept for this one call; the flag is cleared
        // afterwards either way.
        if(!activity.pendingPremiumRefresh) {
            if (activity.photoEditor != null && activity.photoEditor.h != null) {
                activity.photoEditor.h.clear();
            }
        }
        activity.updateUndoRedoButtons();
        activity.pendingPremiumRefresh = false;
    }
}
