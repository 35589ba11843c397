// Replacement for the PhotoEditor library fork's sticker removal callback (shrunk g.a.a.n, not
// served): a sticker dropped on the delete view is taken off the canvas.
package g.a.a;

import android.view.View;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public class n implements k_2.OnMultiTouchListener {
    private final PhotoEditor photoEditor;

    public n(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    @Override
    public void onRemoveViewListener(View removedView) {
        photoEditor.viewUndo(removedView, a0.IMAGE);
    }
}
