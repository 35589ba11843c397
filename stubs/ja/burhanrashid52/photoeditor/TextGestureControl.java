// Replacement for the PhotoEditor library fork's text gesture handler (not served): tapping a text
// item asks the editor's listener to edit it (view, text, typeface, colour).
package ja.burhanrashid52.photoeditor;

import android.view.View;

public class TextGestureControl implements MultiTouchListener.OnGestureControl {
    private final PhotoEditor photoEditor;
    private final TextViewNoClipping textView;
    private final View rootView;

    public TextGestureControl(PhotoEditor photoEditor, TextViewNoClipping textView, View rootView) {
        this.photoEditor = photoEditor;
        this.textView = textView;
        this.rootView = rootView;
    }

    @Override
    public void onClick() {
        if (photoEditor.onPhotoEditorListener != null) {
            photoEditor.onPhotoEditorListener.onEditTextChangeListener(rootView, textView.getText().toString(), textView.getTypeface(), textView.getCurrentTextColor());
        }
    }

    /**
     * Both tap and long press ask to edit here; in the public library a tap toggles the frame and
     * only a long press edits.
     */
    @Override
    public void onLongClick() {
        onClick();
    }
}
