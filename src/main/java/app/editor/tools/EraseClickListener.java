package app.editor.tools;

import android.view.View;
import android.widget.ImageView;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

public final class EraseClickListener implements View.OnClickListener {
    
    public final MainEditingActivity activity;
    public EraseClickListener(MainEditingActivity mainEditingActivity) {
        super();
        activity = mainEditingActivity;
    }
    /**
     * Called when the erase button is clicked.
     * We set the activity's eraserActive flag to true and call {@link ja.burhanrashid52.photoeditor.PhotoEditor#brushEraser}.
     * To show the erase tool visually, we update icons in the toolbar.
     */
    @Override
    public final void onClick(View view) {
        // The flag stays true after this; ColorPickedHandler checks it to repeat brushEraser() after a color
        // pick.
        activity.eraserActive = true;
        if (activity.photoEditor != null) {
            activity.photoEditor.brushEraser();
        }
        ((ImageView) activity.getCachedView(R.id.erase_btn)).setImageResource(R.drawable.ic_eraser_active);
        ((ImageView) activity.getCachedView(R.id.icon_brush)).setImageResource(R.drawable.ic_paintbrush);
    }
}
