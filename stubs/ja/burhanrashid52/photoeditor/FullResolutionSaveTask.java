// Replacement for the photo-editor fork's full-resolution save task (not served): draws the filter
// and every added view (strokes, texts, stickers) over the full-resolution photo, scaled from the
// canvas as shown, then writes it as a JPEG and reports to the listener on the main thread.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

public class FullResolutionSaveTask {
    private final PhotoEditor photoEditor;
    private final String imagePath;
    private final SaveSettings saveSettings;
    private final Bitmap fullResolution;
    private final PhotoEditor.OnSaveListener onSaveListener;

    public FullResolutionSaveTask(PhotoEditor photoEditor, String imagePath, SaveSettings saveSettings, Bitmap fullResolution,
             PhotoEditor.OnSaveListener onSaveListener) {
        this.photoEditor = photoEditor;
        this.imagePath = imagePath;
        this.saveSettings = saveSettings;
        this.fullResolution = fullResolution;
        this.onSaveListener = onSaveListener;
    }

    public void execute() {
        Bitmap picture;
        try {
            picture = compose();
        } catch (RuntimeException | OutOfMemoryError e) {
            onSaveListener.onFailure(new Exception(e));
            return;
        }
        photoEditor.writeFile(picture, imagePath, saveSettings, onSaveListener);
    }

    private Bitmap compose() {
        PhotoEditorView parent = photoEditor.parentView;
        Bitmap picture = null;
        for (int index = 0; index < parent.getChildCount(); index++) {
            if (parent.getChildAt(index) instanceof FilterOverlayView) {
                picture = ((FilterOverlayView) parent.getChildAt(index)).applyTo(fullResolution);
            }
        }
        if (picture == null) {
            picture = fullResolution.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(picture);
        if (!saveSettings.isTransparencyEnabled()) {
            canvas.drawColor(Color.WHITE, android.graphics.PorterDuff.Mode.DST_OVER);
        }
        Rect shown = parent.getImageRect();
        if (shown.isEmpty()) {
            return picture;
        }
        canvas.scale((float) picture.getWidth() / shown.width(), (float) picture.getHeight() / shown.height());
        canvas.translate(-shown.left, -shown.top);
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            if (child == parent.getSource() || child instanceof FilterOverlayView || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int save = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            canvas.concat(child.getMatrix());
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
        return picture;
    }
}
