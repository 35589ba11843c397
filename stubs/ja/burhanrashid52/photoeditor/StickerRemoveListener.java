// Replacement for the PhotoEditor library fork's sticker removal callback (not served): a sticker
// dropped on the delete view is taken off the canvas.
package ja.burhanrashid52.photoeditor;

import android.view.View;

public class StickerRemoveListener implements MultiTouchListener.OnMultiTouchListener {
    private final PhotoEditor photoEditor;

    public StickerRemoveListener(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    @Override
    public void onRemoveViewListener(View removedView) {
        photoEditor.viewUndo(removedView, ViewType.IMAGE);
    }
}
