/*
 * Click handler on the collage screen that puts the color wheel back to the picker's initialColor.
 */
package app.collage.ui;

import android.view.View;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Passes the picker's stored value back into it with true. The cached view must be a
 * ColorPickerView, or the cast fails.
 */
public final class ResetColorPickerClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public ResetColorPickerClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerView colorPicker = (ColorPickerView) activity.findCachedViewById(R.id.colorPicker);
        // initialColor is read at tap time, so the wheel takes whatever value that field holds at
        // that moment, not the value it held when the listener was created.
        colorPicker.colorWheel.setColor(colorPicker.initialColor, true);
    }
}
