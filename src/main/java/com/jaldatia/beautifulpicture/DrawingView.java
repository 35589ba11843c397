/*
 * A FrameLayout that stacks three children: the centred MaskEditView, then a small grey dot for
 * the finger and a 1 px cursor view on top. Its accessors pass straight through to the mask
 * editor. onTouchEvent either routes the gesture to the mask's scale detector, or it turns the
 * brush point into the mask's own coordinates and adds it to the mask's Path. It then tells the
 * mask the action and invalidates it so the next draw sees the stroke.
 */
package com.jaldatia.beautifulpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.photo.mask.CuttingMode;
import app.photo.mask.MaskEditView;

/**
 * Hosts the cut-out editor's MaskEditView and its two cursor views, and feeds the mask the
 * finger's path (one finger) or the pinch (two fingers). The brush point sits `distance` px above
 * the finger; with drawing off the cursor moves but nothing is drawn.
 */
public class DrawingView extends FrameLayout {
    public MaskEditView maskEditView;
    // The brush circle: 1 px, scaled to the brush size.
    public View cursorView;
    // The finger point.
    public View touchView;
    // Scale of the cursor layer; the cursor views are not zoomed with the mask, so it stays 1.
    public float zoomLevel = 1f;
    /**
     * Set by the first extra finger and cleared only on UP or CANCEL; while it is true, no event
     * reaches the path.
     */
    private boolean pinching;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.LTGRAY);
        touchView.setBackground(dot);
        cursorView = new View(context);
        maskEditView = new MaskEditView(context, touchView, cursorView);
        // Added first, so the two cursor views added after it draw on top.
        addView(maskEditView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 12 dp in pixels, for example 36 px at density 3.
        int dotSize = (int) (12 * context.getResources().getDisplayMetrics().density);
        addView(touchView, new LayoutParams(dotSize, dotSize));
        addView(cursorView, new LayoutParams(1, 1));
        // With zoomLevel 1 the scale equals the stroke size, so strokeSize 40 makes the 1 px view
        // 40 px wide.
        cursorView.setScaleX(maskEditView.strokeSize / zoomLevel);
        cursorView.setScaleY(maskEditView.strokeSize / zoomLevel);
        touchView.setVisibility(INVISIBLE);
        cursorView.setVisibility(INVISIBLE);
        maskEditView.setEnableDrawing(true);
    }

    public CuttingMode getCurrentMode() {
        return maskEditView.getCurrentMode();
    }

    public void setCurrentMode(CuttingMode mode) {
        maskEditView.setCurrentMode(mode);
    }

    public boolean getEnableDrawing() {
        return maskEditView.getEnableDrawing();
    }

    public void setEnableDrawing(boolean enableDrawing) {
        maskEditView.setEnableDrawing(enableDrawing);
    }

    public void setDistance(int distance) {
        maskEditView.setDistance(distance);
    }

    // A mutable ARGB copy, so erased pixels can become transparent; the mask rebuilds its working
    // bitmaps when its new size is laid out.
    public void setOriginalBitmap(Bitmap bitmap) {
        maskEditView.setOriginalBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public Bitmap getCurrentBitmap() {
        return maskEditView.getCurrentBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only the first extra finger starts a pinch; a third finger does not reset the saved
        // start translation.
        if (action == MotionEvent.ACTION_POINTER_DOWN && !pinching) {
            // A second finger turns the gesture into a pinch; the mask drops the unfinished stroke.
            pinching = true;
            maskEditView.setStartTranslationX(maskEditView.getTranslationX());
            maskEditView.setStartTranslationY(maskEditView.getTranslationY());
            maskEditView.setInZoomMode(true);
            maskEditView.invalidate();
        }
        if (pinching) {
            // Every event of the pinch, including the one that started it, goes to the detector.
            maskEditView.getScaleDetector().onTouchEvent(event);
            // Lifting one of two fingers does not end the pinch; only the last finger's UP does,
            // so the finger left on screen never draws.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pinching = false;
                touchView.setVisibility(INVISIBLE);
                cursorView.setVisibility(INVISIBLE);
                // The stroke keeps its on-screen width at the new zoom.
                float width = maskEditView.strokeSize / maskEditView.getScaleX();
                // Example: strokeSize 40 at scaleX 2 gives a width of 20 in the mask's pixels,
                // which shows as 40 px on screen.
                maskEditView.pathPaint.setStrokeWidth(width);
                maskEditView.eraserPaint.setStrokeWidth(width);
                maskEditView.bitmapPaint.setStrokeWidth(width);
            }
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // Example: the finger at y 500 with distance 100 puts the brush at y 400.
        float brushY = y - maskEditView.getDistance();
        touchView.setX(x - touchView.getWidth() / 2f);
        touchView.setY(y - touchView.getHeight() / 2f);
        // Half of the 1 px size is taken off because scaling is about the view's centre, so the
        // scaled circle stays centred on (x, brushY).
        cursorView.setX(x - 0.5f);
        cursorView.setY(brushY - 0.5f);
        int visibility = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? INVISIBLE : VISIBLE;
        touchView.setVisibility(visibility);
        cursorView.setVisibility(visibility);
        if (action == MotionEvent.ACTION_DOWN) {
            // A new one-finger gesture leaves zoom mode.
            maskEditView.setInZoomMode(false);
        }
        // DOWN (0), UP (1) and MOVE (2) reach the path; CANCEL (3) and higher actions only move
        // the cursor.
        if (!getEnableDrawing() || action > MotionEvent.ACTION_MOVE) {
            return true;
        }
        // Into the mask's own coordinates (its bitmap's pixels), undoing its offset, scale and pan.
        float[] point = {x - maskEditView.getLeft(), brushY - maskEditView.getTop()};
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, invert returns false and inverse stays the identity.
        maskEditView.getMatrix().invert(inverse);
        inverse.mapPoints(point);
        Path path = maskEditView.getPath();
        // DOWN starts a new subpath, and MOVE and UP extend it, so the lift point is included.
        if (action == MotionEvent.ACTION_DOWN) {
            path.moveTo(point[0], point[1]);
        } else {
            path.lineTo(point[0], point[1]);
        }
        // The action is stored before invalidate, so the next draw sees it together with the
        // updated path.
        maskEditView.setCurrentMotionEventAction(action);
        maskEditView.invalidate();
        return true;
    }
}
