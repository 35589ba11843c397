// Replacement for ja.burhanrashid52.photoeditor.TextViewNoClipping (PhotoEditor library fork, not
// served): the text view of a text item; it pads its width so slanted glyphs are not cut off.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewNoClipping extends TextView {
    public TextViewNoClipping(Context context) {
        super(context);
    }

    public TextViewNoClipping(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // a slanted last glyph reaches past its advance; a little room keeps it whole
        int extra = (int) (getTextSize() / 4);
        setMeasuredDimension(getMeasuredWidth() + extra, getMeasuredHeight());
    }
}
