// Replacement for the PhotoEditor library fork's BrushDrawingView (not served): a view that records
// finger strokes as paths (brush or eraser), with undo/redo stacks drawnPaths and redoPaths and the
// change listener brushViewChangeListener.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

public class BrushDrawingView extends View {
    /** One finished stroke: its path and the paint it was drawn with. */
    public static final class LinePath {
        public final Path path;
        public final Paint paint;

        LinePath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /** Strokes drawn, oldest first. */
    public final Stack<LinePath> drawnPaths = new Stack<>();
    /** Strokes undone, ready to be redone. */
    public final Stack<LinePath> redoPaths = new Stack<>();
    public BrushViewChangeListener brushViewChangeListener;

    private float brushSize = 25f;
    private float eraserSize = 50f;
    private int opacity = 255;
    private int brushColor = Color.BLACK;
    private boolean brushDrawMode;
    private boolean eraser;
    private Paint drawPaint = newPaint();
    private Path path = new Path();
    private float touchX;
    private float touchY;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Paint newPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraser) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
            paint.setAlpha(opacity);
        }
        return paint;
    }

    private void refreshPaint() {
        drawPaint = newPaint();
    }

    /** True shows the view and draws with the brush; false stops drawing (the strokes stay). */
    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        if (brushDrawMode) {
            setVisibility(VISIBLE);
            eraser = false;
            refreshPaint();
        }
    }

    public boolean getBrushDrawingMode() {
        return brushDrawMode;
    }

    public void setBrushSize(float size) {
        brushSize = size;
        setBrushDrawingMode(true);
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
        if (eraser) {
            refreshPaint();
        }
    }

    public void setBrushColor(int color) {
        brushColor = color;
        setBrushDrawingMode(true);
    }

    public int getBrushColor() {
        return brushColor;
    }

    /** Stroke alpha, 0..255. */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        setBrushDrawingMode(true);
    }

    /** Following strokes erase what was drawn before them. */
    public void brushEraser() {
        brushDrawMode = true;
        eraser = true;
        refreshPaint();
    }

    /** Moves the last stroke to the redo stack; tells the listener either way. */
    public boolean undo() {
        if (!drawnPaths.empty()) {
            redoPaths.push(drawnPaths.pop());
            invalidate();
        }
        if (brushViewChangeListener != null) {
            brushViewChangeListener.onViewRemoved(this);
        }
        return !drawnPaths.empty();
    }

    public void clearAll() {
        drawnPaths.clear();
        redoPaths.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // a layer of its own, so the eraser clears strokes and not what lies under this view
        int layer = canvas.saveLayer(null, null);
        for (LinePath stroke : drawnPaths) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.drawPath(path, drawPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                redoPaths.clear();
                path.reset();
                path.moveTo(x, y);
                touchX = x;
                touchY = y;
                if (brushViewChangeListener != null) {
                    brushViewChangeListener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The library adds a curve only after the finger has moved past a small touch
                // tolerance from the last point, while this stub adds a quadratic segment on every
                // move event, however small.
                path.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                drawnPaths.push(new LinePath(path, drawPaint));
                path = new Path();
                drawPaint = newPaint();
                if (brushViewChangeListener != null) {
                    brushViewChangeListener.onStopDrawing();
                    brushViewChangeListener.onViewAdd(this);
                }
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
