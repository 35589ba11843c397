/*
 * An edit text that can draw itself through an offscreen bitmap whose canvas ignores clipRect,
 * then copies that bitmap onto the real canvas. It also reports a released Back key to a listener
 * before the input method sees it. onSizeChanged owns the bitmap, recycling the old one and
 * allocating one at the new size, and onDraw falls back to normal drawing whenever no bitmap
 * exists.
 */
package com.jaldatia.beautifulpicture.MainEditing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.editor.tools.OnFinishListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CustomEditText extends AppCompatEditText {

    public OnFinishListener hideListener;

    public BitmapCanvas overlayCanvas;

    public CustomEditText(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        BitmapCanvas customCanvas = this.overlayCanvas;
        Unit unit = null;
        if (customCanvas != null) {
            // The bitmap is cleared each frame so that earlier text does not show through.
            customCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            super.onDraw(customCanvas);
            canvas.drawBitmap(customCanvas.bitmap, 0.0f, 0.0f, null);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new bitmap is made only for a real, positive size change; zero or unchanged sizes keep
        // the current overlay.
        if ((w != oldw || h != oldh) && w > 0 && h > 0) {
            BitmapCanvas customCanvas = this.overlayCanvas;
            if (customCanvas != null) {
                Bitmap oldBitmap = customCanvas.bitmap;
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
            }
            try {
                Bitmap overlayBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                if (overlayBmp != null) {
                    this.overlayCanvas = new BitmapCanvas(overlayBmp);
                }
            } catch (Throwable th) {
                BitmapCanvas failedCanvas = this.overlayCanvas;
                if (failedCanvas != null) {
                    Bitmap oldBitmap = failedCanvas.bitmap;
                    if (oldBitmap != null) {
                        oldBitmap.recycle();
                    }
                }
                this.overlayCanvas = null;
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // Canvas over a backing bitmap that ignores clipping
    public static final class BitmapCanvas extends Canvas {
        public final Bitmap bitmap;

        public BitmapCanvas(Bitmap bitmap) {
            super(bitmap);
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            this.bitmap = bitmap;
        }

        @Override
        public boolean clipRect(float left, float top, float right, float bottom) {
            // Only this four-float overload is replaced. It skips clipping and reports a non-empty
            // clip.
            return true;
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Log.d("CustomEditText", "onKeyPreIme: .");
            OnFinishListener onFinishListener = this.hideListener;
            // Throws if no hide listener has been set when Back is released.
            Intrinsics.checkNotNull(onFinishListener);
            onFinishListener.onFinish();
            // Returning false leaves the Back event unconsumed, so it continues on to the input
            // method.
            return false;
        }
        // Other keys are passed to dispatchKeyEvent, and its result is returned.
        return dispatchKeyEvent(event);
    }

    public final void setOnHideEditTextListener(OnFinishListener hideListener) {
        this.hideListener = hideListener;
    }
}
