/*
 * Turns the seek bar's progress into a brush size and pushes it into the drawing view. The cursor
 * preview is resized against the zoom level, and the mask editor's three paints get a stroke width
 * divided by the editor's own scale, so strokes keep the chosen on-screen width.
 */
package app.cutting;

import android.widget.SeekBar;

import app.photo.mask.MaskEditView;
import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomCuttingImageActivity activity;

    /**
     * minSize and step are ignored, and the size mapping is fixed.
     */
    public BrushSizeListener(int minSize, int step, CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 20 gives size 50, and progress 0 gives the smallest size, 30.
        int size = progress * 1 + 30;
        DrawingView drawingView = (DrawingView)this.activity.findCachedViewById(R.id.drawing_view);
        float brushSize = (float)size;
        // At zoom level 2, a size of 50 scales the cursor by 25.
        drawingView.cursorView.setScaleX(brushSize / drawingView.zoomLevel);
        drawingView.cursorView.setScaleY(brushSize / drawingView.zoomLevel);
        MaskEditView maskEditView = drawingView.maskEditView;
        maskEditView.pathPaint.setStrokeWidth(brushSize / maskEditView.getScaleX());
        maskEditView.eraserPaint.setStrokeWidth(brushSize / maskEditView.getScaleX());
        maskEditView.bitmapPaint.setStrokeWidth(brushSize / maskEditView.getScaleX());
        maskEditView.strokeSize = size;
        maskEditView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
