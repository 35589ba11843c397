// Replacement for the PhotoEditor library fork's TextStyleBuilder (not served): collects text
// attributes in values and applies them to a TextView.
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TextStyleBuilder {
    public enum TextStyle {
        SIZE,
        COLOR,
        GRAVITY,
        FONT_FAMILY
    }

    public final Map<TextStyle, Object> values = new HashMap<>();

    /** Sets the typeface. */
    public void withTextFont(Typeface typeface) {
        values.put(TextStyle.FONT_FAMILY, typeface);
    }

    /** Applies every attribute set so far. */
    public void applyStyle(TextView textView) {
        for (Map.Entry<TextStyle, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            switch (entry.getKey()) {
                case SIZE:
                    textView.setTextSize(((Number) value).floatValue());
                    break;
                case COLOR:
                    textView.setTextColor(((Number) value).intValue());
                    break;
                case GRAVITY:
                    textView.setGravity(((Number) value).intValue());
                    break;
                case FONT_FAMILY:
                    textView.setTypeface((Typeface) value);
                    break;
                default:
                    break;
            }
        }
    }
}
