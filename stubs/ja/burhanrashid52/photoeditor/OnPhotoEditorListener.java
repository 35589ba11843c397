// Replacement for the PhotoEditor library fork's OnPhotoEditorListener (not served).
// onEditTextChangeListener = a text item asks to be edited (its view, text, typeface and colour);
// onRemoveViewListener = a view was removed (type, views left); onStartViewChangeListener /
// onStopViewChangeListener = a view starts/stops being moved; onAddViewListener = a view was added
// (type, views now).
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.view.View;

public interface OnPhotoEditorListener {
    /**
     * The public library passes no Typeface here and also declares
     * onTouchSourceImage(MotionEvent).
     */
    void onEditTextChangeListener(View rootView, String text, Typeface typeface, int colorCode);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);
}
