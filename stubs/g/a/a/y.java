// Replacement for the PhotoEditor library fork's TextStyleBuilder (shrunk g.a.a.y, not served):
// collects text attributes in a_4 and applies them to a TextView.
package g.a.a;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class y {
    public enum a {
        SIZE,
        COLOR,
        GRAVITY,
        FONT_FAMILY
    }

    public final Map<a, Object> a_4 = new HashMap<>();

    /** Sets the typeface. */
    public void b(Typeface typeface) {
        a_4.put(a.FONT_FAMILY, typeface);
    }

    /** Applies every attribute set so far. */
    public void a(TextView textView) {
        for (Map.Entry<a, Object> entry : a_4.entrySet()) {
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
