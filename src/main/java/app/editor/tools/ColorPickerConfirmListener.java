/*
 * Confirm handler for the main editor's color picker. It stores the current color in the activity
 * fields that match editMode: drawColor and brushOpacity from the brush, or textColor from the
 * text input. It then slides the picker out, and ColorPickerHideListener hides it afterwards
 * without applying anything. The values saved here are the ones ColorPickerRestoreListener later
 * writes back on a cancel.
 */
package app.editor.tools;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EditorUtils;
import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.MainEditing.CustomEditText;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the color picker, keeping its color as the activity's current color for whichever tool
 * is active.
 */
public final class ColorPickerConfirmListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public ColorPickerConfirmListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        MainEditingActivity mainEditingActivity = this.activity;
        // This throws before any field is written if the captured activity is null.
        Intrinsics.checkNotNullParameter(mainEditingActivity, "this$0");
        // In draw mode the color comes from the brush. A photo editor with no brush view yields 0,
        // and with no photo editor the value stays null.
        if (mainEditingActivity.editMode == EditorMode.DRAW) {
            PhotoEditor photoEditor = mainEditingActivity.photoEditor;
            // This stays null when photoEditor is null at the second read, so the later
            // checkNotNull throws in that case too.
            Integer brushColorForAlpha = null;
            Integer brushColor;
            if (photoEditor == null) {
                brushColor = null;
            } else {
                BrushDrawingView brushView = photoEditor.brushDrawingView;
                brushColor = brushView != null ? brushView.getBrushColor() : 0;
            }
            // With no photo editor this throws a NullPointerException, so the method stops here,
            // drawColor is left unchanged and no slide starts.
            Intrinsics.checkNotNull(brushColor);
            mainEditingActivity.drawColor = brushColor;
            // The brush color is read a second time so its top byte can become brushOpacity.
            // For example, 0x80FF0000 >> 24 sign-extends to -128, and & 255 turns it into 128.
            PhotoEditor alphaEditor = mainEditingActivity.photoEditor;
            if (alphaEditor != null) {
                BrushDrawingView brushView = alphaEditor.brushDrawingView;
                // A missing brush view gives 0 here, so brushOpacity becomes (0 >> 24) & 255 = 0.
                brushColorForAlpha = brushView != null ? brushView.getBrushColor() : 0;
            }
            Intrinsics.checkNotNull(brushColorForAlpha);
            // alpha channel of the brush color
            mainEditingActivity.brushOpacity = (brushColorForAlpha.intValue() >> 24) & 255;
        } else {
            // Otherwise this is text mode: the keyboard is shown and the picker starts from the
            // input field's current text color.
            CustomEditText customEditText = (CustomEditText) mainEditingActivity.getCachedView(R.id.text_input);
            // This throws if text_input is absent, before the keyboard call.
            Intrinsics.checkNotNullExpressionValue(customEditText, "text_input");
            EditorUtils.showSoftKeyboard(customEditText);
            // The saved text color is whatever text_input already shows, and a later cancel writes
            // this same value back.
            mainEditingActivity.textColor = ((CustomEditText) mainEditingActivity.getCachedView(R.id.text_input)).getCurrentTextColor();
        }
        // Slides the picker layout by its own height over 250 ms, and ColorPickerHideListener runs
        // when that animation finishes.
        AppUtils.animateTranslationY((ConstraintLayout) mainEditingActivity.getCachedView(R.id.color_picker_layout_main), (float) ((ConstraintLayout) mainEditingActivity.getCachedView(R.id.color_picker_layout_main)).getHeight(), 250L).setListener(new ColorPickerHideListener(mainEditingActivity));
    }
}
