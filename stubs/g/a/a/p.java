// Replacement for the PhotoEditor library fork's text removal callback (shrunk g.a.a.p, not served):
// a text dropped on the delete view is taken off the canvas.
package g.a.a;

import android.view.View;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public class p implements k_2.OnMultiTouchListener {
    private final PhotoEditor photoEditor;

    public p(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    @Override
    public void onRemoveViewListener(View removedView) {
        photoEditor.viewUndo(removedView, a0.TEXT);
    }
}
