/*
 * Base touch listener bound to the main editing activity. EditorViewTouchListener inherits its
 * onTouch unchanged.
 */
package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

/**
 * Touch listener of the editor area (rl_editor_view). It consumes nothing, so touches go on to the
 * texts, stickers and brush strokes on the canvas.
 */
public class EditorActivityHelper implements View.OnTouchListener {
    public final MainEditingActivity editorActivity;

    public EditorActivityHelper(MainEditingActivity activity) {
        this.editorActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false for every event, including ACTION_DOWN, means the view's own
        // onTouchEvent still runs for each event.
        return false;
    }
}
