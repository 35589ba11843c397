/*
 * End-of-slide callback for the background color panel. When the closing animation finishes, it
 * hides the panel, presets the picker to selectedColor, and then either shows the photo source and
 * frame again or paints the background with that color. It only reads selectedColor and
 * isColorBackground, so whatever sets them before the panel closes decides the outcome.
 */
package app.cutting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;

import top.defaults.colorpicker.ColorPickerView;

public final class ColorPanelClosedListener extends AnimatorListenerAdapter {
    public final BackgroundCuttingActivity activity;

    public ColorPanelClosedListener(BackgroundCuttingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the panel is hidden even when the
        // slide is interrupted.
        super.onAnimationEnd(animation);
        ConstraintLayout colorPickerBg = (ConstraintLayout)activity.findCachedViewById(R.id.color_picker_bg);
        // After the slide the panel is hidden, and the picker is preset to selectedColor so it
        // reopens on the last choice.
        EditorUtils.makeInvisible(colorPickerBg);
        ((ColorPickerView)activity.findCachedViewById(R.id.colorPicker_bg)).setInitialColor(activity.selectedColor);
        // The flag is read once, and the branch below uses this local copy.
        boolean isColorBackground = activity.isColorBackground;
        // The photo view is fetched before branching because both branches use it.
        BgCuttingPhotoView photoView = (BgCuttingPhotoView)activity.findCachedViewById(R.id.bg_photo_cutting_view);
        // Without a confirmed color, the source and frame are shown again. With one, the
        // background takes selectedColor.
        if (!isColorBackground) {
            ImageView source = photoView.getSource();
            EditorUtils.showView(source);
            ImageView frameImageView = (ImageView)activity.findCachedViewById(R.id.frame_image_view);
            EditorUtils.showView(frameImageView);
        } else {
            // Only the background color changes here. The source and frame keep their current
            // visibility, such as the hidden state ColorPanelShownListener leaves them in.
            photoView.setBackgroundColor(activity.selectedColor);
        }

    }
}
