package com.jaldatia.beautifulpicture.Extension;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRadius extends AppCompatImageView {

    public Bitmap maskBitmap;

    public Paint maskPaint;

    public Paint bitmapPaint;
    public float radius;

    public ViewRadius(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The corner radius is 3 dp, e.g. 6 px at density 2.0.
        radius = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics()));

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // draw the component and all children into a temporary bitmap
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);

        // if we haven't got the mask yet, or the view's size has changed since
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth() || maskBitmap.getHeight() != canvas.getHeight()) {
            // generates the mask based on the canvas dimensions.
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }

        // paint the mask over the temporary bitmap
        offscreenCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);

        // paint the bitmap to the actual canvas
        canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);
    }

    /**
     * Opaque everywhere except a transparent rounded rectangle covering the whole view, so only
     * the corners stay opaque.
     */
    private Bitmap createMask(int width, int height) {
        // an alpha-only bitmap (ALPHA_8) is created, and a new canvas is
        // generated to draw on the bitmap
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas maskCanvas = new Canvas(mask);

        // fill the canvas with an opaque color
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffffff);
        maskCanvas.drawRect(0, 0, width, height, paint);

        // draw a round rectangle using the CLEAR PorterDuff mode to make it transparent
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF oval = new RectF(0, 0, width, height);
        maskCanvas.drawRoundRect(oval, radius, radius, paint);

        return mask;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so the view measures as a square sized by its
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
