// Replacement for the PhotoEditor library fork's text removal callback (not served): a text dropped
// on the delete view is taken off the canvas.
package ja.burhanrashid52.photoeditor;

import android.view.View;

public class TextRemoveListener implements MultiTouchListener.OnMultiTouchListener {
    private final PhotoEditor photoEditor;

    public TextRemoveListener(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    @Override
    public void onRemoveViewListener(View removedView) {
        photoEditor.viewUndo(removedView, ViewType.TEXT);
    }
}
