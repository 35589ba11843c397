// Replacement for the crop library's crop view (com.lyrebirdstudio.croppylib, not served): shows
// the picture fitted in the view with a crop rectangle; a corner drag resizes it, a drag inside
// moves it. getCroppedBitmap() cuts the rectangle out of the picture at full resolution.
package com.lyrebirdstudio.croppylib.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CropView extends View {
    private static final int NONE = -1;
    private static final int MOVE = 4;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageToView = new Matrix();
    private final Matrix viewToImage = new Matrix();
    private Bitmap bitmap;
    /** The crop rectangle in picture pixels. */
    private final RectF cropRect = new RectF();
    private int dragging = NONE;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        super(context);
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        requestLayout();
        invalidate();
    }

    public void setFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    public Bitmap getCroppedBitmap() {
        int left = Math.round(cropRect.left);
        int top = Math.round(cropRect.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        imageToView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        imageToView.invert(viewToImage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, imageToView, bitmapPaint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF crop = new RectF(cropRect);
        imageToView.mapRect(image);
        imageToView.mapRect(crop);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(crop, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(crop, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = hit(point[0], point[1]);
                lastX = point[0];
                lastY = point[1];
                return dragging != NONE;
            case MotionEvent.ACTION_MOVE:
                drag(point[0] - lastX, point[1] - lastY);
                lastX = point[0];
                lastY = point[1];
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
            default:
                return true;
        }
    }

    /** 0..3 = corner (top-left, top-right, bottom-right, bottom-left), MOVE = inside, NONE = outside. */
    private int hit(float x, float y) {
        float[] scale = new float[9];
        viewToImage.getValues(scale);
        float touch = 24 * getResources().getDisplayMetrics().density * scale[Matrix.MSCALE_X];
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) <= touch && Math.abs(corners[i][1] - y) <= touch) {
                return i;
            }
        }
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    private void drag(float dx, float dy) {
        float minSize = Math.max(1f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        switch (dragging) {
            case 0:
                cropRect.left = clamp(cropRect.left + dx, 0, cropRect.right - minSize);
                cropRect.top = clamp(cropRect.top + dy, 0, cropRect.bottom - minSize);
                break;
            case 1:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + minSize, w);
                cropRect.top = clamp(cropRect.top + dy, 0, cropRect.bottom - minSize);
                break;
            case 2:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + minSize, w);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + minSize, h);
                break;
            case 3:
                cropRect.left = clamp(cropRect.left + dx, 0, cropRect.right - minSize);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + minSize, h);
                break;
            case MOVE:
                float moveX = clamp(dx, -cropRect.left, w - cropRect.right);
                float moveY = clamp(dy, -cropRect.top, h - cropRect.bottom);
                cropRect.offset(moveX, moveY);
                break;
            default:
                break;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
