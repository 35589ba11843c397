package app.cutting;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import top.defaults.colorpicker.ColorPickerView;

public final class ColorPickerConfirmListener implements View.OnClickListener {
    public final BackgroundCuttingActivity activity;

    public ColorPickerConfirmListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // ColorPanelClosedListener reads this flag and then applies selectedColor as the background
        // instead of re-showing the source.
        activity.isColorBackground = true;
        // The color is read before the slide starts, while the picker is still on screen.
        activity.selectedColor = ((ColorPickerView)activity.findCachedViewById(R.id.colorPicker_bg)).getColor();
        float panelHeight = (float)((ConstraintLayout)activity.findCachedViewById(R.id.color_picker_bg)).getHeight();
        // This is the same slide as the close-panel click, but here the end listener only hides the
        // panel.
        ViewPropertyAnimator animator = AppUtils.animateTranslationY((ConstraintLayout)activity.findCachedViewById(R.id.color_picker_bg), panelHeight, 250L);
        animator.setListener(new HideColorPanelListener(activity));
    }
}
