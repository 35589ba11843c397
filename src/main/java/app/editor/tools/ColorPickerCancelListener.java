/*
 * Cancel handler for the main editor's color picker. It only starts the slide-out, and
 * ColorPickerRestoreListener puts the activity's saved draw or text colors back once the slide
 * ends.
 */
package app.editor.tools;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

public final class ColorPickerCancelListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public ColorPickerCancelListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * No color state changes in this click; all restoring waits for the end callback.
     */
    @Override
    public final void onClick(View view) {
        // Height is read at click time. Before layout it is 0 and the panel does not move.
        MainEditingActivity mainEditingActivity = this.activity;
        // Slide the color picker down by its own height
        AppUtils.animateTranslationY((ConstraintLayout) mainEditingActivity.getCachedView(R.id.color_picker_layout_main), (float) ((ConstraintLayout) mainEditingActivity.getCachedView(R.id.color_picker_layout_main)).getHeight(), 250L).setListener(new ColorPickerRestoreListener(mainEditingActivity));
    }
}
