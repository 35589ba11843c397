// Replacement for ja.burhanrashid52.photoeditor.PhotoEditorView (PhotoEditor library fork, not
// served): the canvas of the editor. It holds the photo (getSource()) and the brush view; the app
// adds its filter overlay, texts and stickers as further children.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;
    private final BrushDrawingView brushDrawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        // The attrs reach only RelativeLayout, so a photo_src attribute sets no photo here, unlike
        // the public PhotoEditorView, which loads it into the source image.
        super(context, attrs);
        source = new ImageView(context);
        source.setId(View.generateViewId());
        source.setAdjustViewBounds(true);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams sourceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sourceParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(source, sourceParams);

        brushDrawingView = new BrushDrawingView(context);
        brushDrawingView.setVisibility(GONE);
        LayoutParams brushParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        brushParams.addRule(ALIGN_LEFT, source.getId());
        brushParams.addRule(ALIGN_TOP, source.getId());
        brushParams.addRule(ALIGN_RIGHT, source.getId());
        brushParams.addRule(ALIGN_BOTTOM, source.getId());
        addView(brushDrawingView, brushParams);
    }

    public ImageView getSource() {
        return source;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    /** Where the photo is shown, in this view's coordinates (empty before a photo is set). */
    public Rect getImageRect() {
        Drawable drawable = source.getDrawable();
        if (drawable == null) {
            return new Rect();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        source.getImageMatrix().mapRect(rect);
        rect.offset(source.getLeft() + source.getPaddingLeft(), source.getTop() + source.getPaddingTop());
        return new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
