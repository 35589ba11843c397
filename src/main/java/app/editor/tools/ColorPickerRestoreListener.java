/*
 * End callback on the cancel path of the main color picker. When the slide finishes, it writes the
 * activity's saved values back: drawColor and brushOpacity onto the photo editor in draw mode, or
 * textColor onto the text input otherwise. It then hides the picker. ColorPickerConfirmListener
 * writes those saved fields on confirm.
 */
package app.editor.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.MainEditing.CustomEditText;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class ColorPickerRestoreListener extends AnimatorListenerAdapter {
    public final MainEditingActivity activity;

    public ColorPickerRestoreListener(MainEditingActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel, so the restore happens even if the slide is interrupted.
        super.onAnimationEnd(animation);
        // Any mode other than DRAW takes the text path. That path shows the keyboard and puts
        // textColor on both the hint and the typed text.
        if (activity.editMode == EditorMode.DRAW) {
            PhotoEditor photoEditor = activity.photoEditor;
            if (photoEditor != null) {
                // Draw colour and intensity go to the editor only when it exists. A missing editor
                // skips them without error.
                photoEditor.setBrushColor(activity.drawColor);
            }
            // The field is read again rather than reused, so each call checks the editor's value
            // at that moment.
            PhotoEditor opacityEditor = activity.photoEditor;
            if (opacityEditor != null) {
                // brushOpacity holds the alpha byte, from 0 to 255, taken on confirm; an alpha of
                // 0x80 gives 128.
                opacityEditor.setOpacity(activity.brushOpacity);
            }
        } else {
            CustomEditText textInput = (CustomEditText) activity.getCachedView(R.id.text_input);
            EditorUtils.showSoftKeyboard(textInput);
            // This local shadows the field, and both refer to the same activity.
            MainEditingActivity activity = this.activity;
            int color = activity.textColor;
            ((CustomEditText) activity.getCachedView(R.id.text_input)).setHintTextColor(color);
            ((CustomEditText) activity.getCachedView(R.id.text_input)).setTextColor(color);
        }


        // Both branches end here, so the picker is hidden whatever the mode.
        ConstraintLayout colorPickerLayout = (ConstraintLayout) activity.getCachedView(R.id.color_picker_layout_main);
        EditorUtils.hideView(colorPickerLayout);


    }
}
