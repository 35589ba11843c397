// Replacement for the PhotoEditor library fork's OnPhotoEditorListener (shrunk g.a.a.l_2, not
// served). a = a text item asks to be edited (its view, text, typeface and colour); b = a view was
// removed (type, views left); c/d = a view starts/stops being moved; e = a view was added (type,
// views now).
package g.a.a;

import android.graphics.Typeface;
import android.view.View;

public interface l_2 {
    void a(View rootView, String text, Typeface typeface, int colorCode);

    void b(a0 viewType, int numberOfAddedViews);

    void c(a0 viewType);

    void d(a0 viewType);

    void e(a0 viewType, int numberOfAddedViews);
}
