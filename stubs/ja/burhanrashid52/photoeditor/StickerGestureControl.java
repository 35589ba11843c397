// Replacement for the PhotoEditor library fork's sticker gesture handler (not served): a sticker
// has nothing to edit, so taps do nothing.
package ja.burhanrashid52.photoeditor;

public class StickerGestureControl implements MultiTouchListener.OnGestureControl {
    /**
     * photoEditor is ignored, so a tap shows no frame or close icon, unlike the public library.
     */
    public StickerGestureControl(PhotoEditor photoEditor) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onLongClick() {
    }
}
