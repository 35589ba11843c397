// Replacement for the PhotoEditor library fork's text gesture handler (shrunk g.a.a.o, not served):
// tapping a text item asks the editor's listener to edit it (view, text, typeface, colour).
package g.a.a;

import android.view.View;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextViewNoClipping;

public class o implements k_2.OnGestureControl {
    private final PhotoEditor photoEditor;
    private final TextViewNoClipping textView;
    private final View rootView;

    public o(PhotoEditor photoEditor, TextViewNoClipping textView, View rootView) {
        this.photoEditor = photoEditor;
        this.textView = textView;
        this.rootView = rootView;
    }

    @Override
    public void onClick() {
        if (photoEditor.i != null) {
            photoEditor.i.a(rootView, textView.getText().toString(), textView.getTypeface(), textView.getCurrentTextColor());
        }
    }

    @Override
    public void onLongClick() {
        onClick();
    }
}
