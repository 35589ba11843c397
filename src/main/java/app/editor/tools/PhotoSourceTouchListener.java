/*
 * Press-to-compare touch handler for the edited photo. A press hides the filter overlay and shows
 * the unfiltered source image from photoEditorView. A release or cancel swaps them back. The
 * overlay's null check runs on its own, so the source image still toggles when photoFilterHelper
 * is null.
 */
package app.editor.tools;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;
import ja.burhanrashid52.photoeditor.FilterOverlayView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class PhotoSourceTouchListener implements View.OnTouchListener {
    public final MainEditingActivity activity;

    public PhotoSourceTouchListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    // While pressed, shows the original photo instead of the filtered one
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainEditingActivity activity = this.activity;
        // A null event changes nothing but is still reported as handled.
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            // Other actions leave the current view as it is.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // A release is reported as a click; a release or a cancel restores the
                    // filtered view.
                    if (action == MotionEvent.ACTION_UP) view.performClick();
                    FilterOverlayView photoFilterHelper = activity.photoFilterHelper;
                    if (photoFilterHelper != null) {
                        EditorUtils.showView(photoFilterHelper);
                    }
                    ImageView photoSource = ((PhotoEditorView) activity.getCachedView(R.id.photoEditorView)).getSource();
                    EditorUtils.makeInvisible(photoSource);
                }
            } else {
                // The overlay is hidden before the source is shown, swapping which of the two
                // views is visible.
                FilterOverlayView photoFilterHelper = activity.photoFilterHelper;
                if (photoFilterHelper != null) {
                    EditorUtils.makeInvisible(photoFilterHelper);
                }
                ImageView photoSource = ((PhotoEditorView) activity.getCachedView(R.id.photoEditorView)).getSource();
                EditorUtils.showView(photoSource);
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this listener, so the matching UP or CANCEL always arrives to restore the
        // filtered view.
        return true;
    }
}
