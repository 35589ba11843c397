// Replacement for the PhotoEditor library fork's sticker gesture handler (shrunk g.a.a.m_2, not
// served): a sticker has nothing to edit, so taps do nothing.
package g.a.a;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public class m_2 implements k_2.OnGestureControl {
    public m_2(PhotoEditor photoEditor) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onLongClick() {
    }
}
