/*
 * Receives a picked brush color string and an index. The string "custom" opens the color picker
 * panel; any other string is parsed with Color.parseColor, set as the PhotoEditor's brush color at
 * full opacity and stored in drawColor, and the eraser is re-applied while eraserActive is set.
 */
package app.editor.tools;

import android.graphics.Color;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorPickedHandler extends Lambda implements Function2 {

    public final MainEditingActivity activity;
    public ColorPickedHandler(MainEditingActivity mainEditingActivity) {
        super(2);
        activity = mainEditingActivity;
    }

    @Override
    public Object invoke(Object object1, Object object2) {
        final String color = (String) object1;
        ((Number) object2).intValue();

        if (Intrinsics.areEqual(color, "custom")) {
            activity.showColorPickerPanel(activity);
        } else {
            if(activity.photoEditor != null) {
                // parseColor reads forms such as "#FF0000"; a string it cannot read throws
                // IllegalArgumentException.
                activity.photoEditor.setBrushColor(Color.parseColor(color));
            }
            if(activity.photoEditor != null) {
                activity.photoEditor.setOpacity(255);
            }
            activity.drawColor = Color.parseColor(color);
            // Every preset pick resets brushOpacity to 255, the same value passed to setOpacity above.
            activity.brushOpacity = 255;
            // Repeats the brushEraser() call EraseClickListener makes, but only while eraserActive is set.
            if (activity.eraserActive && activity.photoEditor != null) {
                activity.photoEditor.brushEraser();
            }
        }
        return Unit.INSTANCE;
    }

}
