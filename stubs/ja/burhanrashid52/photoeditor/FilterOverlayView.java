// Replacement for the photo-editor fork's filter overlay view (not served): draws the original
// photo where the editor shows it and, over it, the filtered photo at the chosen alpha. The filter
// is computed on the CPU with CGENativeLibrary.filterImage_MultipleEffects.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import org.wysaid.nativePort.CGENativeLibrary;

public class FilterOverlayView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap original;
    private Bitmap filtered;
    private CustomFilter filter;
    private int overlayAlpha = 255;

    public FilterOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalBitmap(Bitmap bitmap) {
        original = bitmap;
        filtered = render(bitmap);
        invalidate();
    }

    /** Applies a filter; a non-null bitmap also replaces the original. */
    public void setFilter(CustomFilter customFilter, Bitmap newOriginal) {
        filter = customFilter;
        if (newOriginal != null) {
            original = newOriginal;
        }
        filtered = render(original);
        invalidate();
    }

    /** 0 shows the original, 255 the fully filtered photo. */
    public void setOverlayAlpha(int alpha) {
        overlayAlpha = Math.max(0, Math.min(255, alpha));
        invalidate();
    }

    private Bitmap render(Bitmap source) {
        if (source == null || filter == null || filter.preset == null) {
            return null;
        }
        Bitmap result = source;
        for (String config : filter.preset.configs) {
            result = CGENativeLibrary.filterImage_MultipleEffects(result, config, 1.0f);
        }
        return result;
    }

    /** The same picture this view shows, made from another (e.g. full-resolution) bitmap. */
    public Bitmap applyTo(Bitmap source) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap over = render(source);
        if (over != null && getVisibility() == VISIBLE) {
            Paint alpha = new Paint(Paint.FILTER_BITMAP_FLAG);
            alpha.setAlpha(overlayAlpha);
            new Canvas(out).drawBitmap(over, 0, 0, alpha);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (original == null) {
            return;
        }
        Rect target;
        ViewParent parent = getParent();
        if (parent instanceof PhotoEditorView && !((PhotoEditorView) parent).getImageRect().isEmpty()) {
            target = ((PhotoEditorView) parent).getImageRect();
            target.offset(-getLeft(), -getTop());
        } else {
            target = new Rect(0, 0, getWidth(), getHeight());
        }
        paint.setAlpha(255);
        canvas.drawBitmap(original, null, target, paint);
        if (filtered != null) {
            paint.setAlpha(overlayAlpha);
            canvas.drawBitmap(filtered, null, target, paint);
        }
    }
}
