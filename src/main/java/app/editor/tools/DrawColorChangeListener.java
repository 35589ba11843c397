/*
 * Colour picker observer that routes each picked colour by editMode. In DRAW mode the colour
 * becomes the brush colour and the editor opacity. In any other mode it recolours both the hint
 * and the typed text of the text input. Neither fromUser nor propagate is read, so colour changes
 * made in code are applied the same way as user picks.
 */
package app.editor.tools;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.MainEditing.CustomEditText;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import top.defaults.colorpicker.ColorObserver;

public final class DrawColorChangeListener implements ColorObserver {
    public final MainEditingActivity activity;

    public DrawColorChangeListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColor(int color, boolean fromUser, boolean propagate) {
        MainEditingActivity activity = this.activity;
        // In DRAW mode the colour goes to the brush only while drawToolsView is visible. When
        // that panel is hidden, the change is dropped, not sent to the text.
        if (activity.editMode == EditorMode.DRAW) {
            View drawToolsView = (ConstraintLayout) activity.getCachedView(R.id.draw_tools_view);
            if (drawToolsView.getVisibility() == View.VISIBLE) {
                PhotoEditor photoEditor = activity.photoEditor;
                if (photoEditor != null) {
                    BrushDrawingView brushView = photoEditor.brushDrawingView;
                    if (brushView != null) {
                        brushView.setBrushColor(color);
                    }
                }
                // The shift is arithmetic, so the mask is what keeps the value in 0..255:
                // 0x80FF0000 shifts to 0xFFFFFF80, which masks to 128.
                PhotoEditor opacityEditor = activity.photoEditor;
                if (opacityEditor != null) {
                    // the alpha channel of the picked colour
                    opacityEditor.setOpacity((color >> 24) & 255);
                }
            }
        } else {
            ((CustomEditText) activity.getCachedView(R.id.text_input)).setHintTextColor(color);
            ((CustomEditText) activity.getCachedView(R.id.text_input)).setTextColor(color);
        }
    }
}
