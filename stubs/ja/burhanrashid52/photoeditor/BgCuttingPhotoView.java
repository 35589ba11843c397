// Replacement for ja.burhanrashid52.photoeditor.BgCuttingPhotoView (PhotoEditor library fork, not
// served): the cut-out screen's canvas. It is the fork's PhotoEditorView: getSource() shows the
// background, and BgCuttingPhotoEditor adds the cut-out over it.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;

public class BgCuttingPhotoView extends PhotoEditorView {

    public BgCuttingPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
