/*
 * Receives a text color string and its index from the text color picker. The index is always
 * stored in selectedTextColorIndex, which AddTextClickListener later copies to
 * defaultTextColorIndex. The string "custom" opens the color picker panel; any other string is
 * parsed into textColor and applied to the input's text and hint.
 */
package app.editor.tools;

import android.graphics.Color;

import com.jaldatia.beautifulpicture.MainEditing.CustomEditText;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextColorHandler extends Lambda implements Function2 {
    
    public final MainEditingActivity activity;
    /**
     * @see MainEditingActivity
     */
    public TextColorHandler(MainEditingActivity mainEditingActivity) {
        super(2);
        activity = mainEditingActivity;
    }
    /**
     * Called when a text color is selected.
     * Updates text color state & sets text color.
     * Returns {@link Unit#INSTANCE}
     */
    @Override
    public Object invoke(Object object1, Object object2) {
        final String color = (String) object1;
        final int colorIndex = ((Number) object2).intValue();
        // The index is saved even for "custom", before any color is chosen in the panel.
        activity.selectedTextColorIndex = colorIndex;
        if(Intrinsics.areEqual(color, "custom")) {
            activity.showColorPickerPanel(activity);
        } else {
            // textColor is what AddTextClickListener writes into the text style on confirm.
            activity.textColor = Color.parseColor(color);
            ((CustomEditText)activity.getCachedView(R.id.text_input)).setHintTextColor(Color.parseColor(color));
            ((CustomEditText)activity.getCachedView(R.id.text_input)).setTextColor(Color.parseColor(color));
        }
        return Unit.INSTANCE;
    }
}
