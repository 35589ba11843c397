// Stand-in for org.wysaid.view.ImageGLSurfaceView (android-gpuimage-plus, not served; a GL view).
// No GL here (none under Robolectric): no renderer is set, the view draws its handler's current
// result bitmap fitted in its bounds, the work the app queues for the "GL thread" runs in order on
// the main looper, and the surface-created callback is called once the view is attached.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import org.wysaid.nativePort.CGEImageHandler;

public class ImageGLSurfaceView extends GLSurfaceView {

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void onBitmapDataReady(Bitmap bitmap);
    }

    /** The part of the view the picture is drawn in. */
    public static class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    private final CGEImageHandler imageHandler = new CGEImageHandler();
    private final Handler glThread = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private OnSurfaceCreatedCallback surfaceCreatedCallback;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public CGEImageHandler getImageHandler() {
        return imageHandler;
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (isAttachedToWindow()) {
            notifySurfaceCreated();
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        queueEvent(() -> {
            imageHandler.initWithBitmap(bitmap);
            requestRender();
        });
    }

    /** Runs the work, then (if asked) processes the filters again, then renders. */
    public void flush(boolean shouldProcess, Runnable runnable) {
        queueEvent(() -> {
            if (runnable != null) {
                runnable.run();
            }
            if (shouldProcess) {
                imageHandler.nativeProcessingFilters(imageHandler.nativeAddress);
            }
            requestRender();
        });
    }

    /** The same as flush, for work sent while the finger moves. */
    public void lazyFlush(boolean shouldProcess, Runnable runnable) {
        flush(shouldProcess, runnable);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        queueEvent(() -> {
            Bitmap result = imageHandler.getResultBitmap();
            callback.onBitmapDataReady(result == null ? null : result.copy(Bitmap.Config.ARGB_8888, false));
        });
    }

    public Viewport getRenderViewport() {
        Viewport viewport = new Viewport();
        Bitmap result = imageHandler.getResultBitmap();
        if (result == null || getWidth() == 0 || getHeight() == 0) {
            viewport.width = getWidth();
            viewport.height = getHeight();
            return viewport;
        }
        float scale = Math.min((float) getWidth() / result.getWidth(), (float) getHeight() / result.getHeight());
        viewport.width = Math.round(result.getWidth() * scale);
        viewport.height = Math.round(result.getHeight() * scale);
        viewport.x = (getWidth() - viewport.width) / 2;
        viewport.y = (getHeight() - viewport.height) / 2;
        return viewport;
    }

    public void release() {
        glThread.removeCallbacksAndMessages(null);
        imageHandler.release();
    }

    @Override
    public void queueEvent(Runnable runnable) {
        glThread.post(runnable);
    }

    @Override
    public void requestRender() {
        // Only schedules a redraw of this view; GLSurfaceView's requestRender asks its GL thread
        // to render a frame.
        invalidate();
    }

    // GLSurfaceView hands these to its GL thread, which never exists here
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        // Calls finishDrawing at once, whereas GLSurfaceView calls it only after its GL thread has
        // drawn a frame.
        finishDrawing.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            notifySurfaceCreated();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap result = imageHandler.getResultBitmap();
        if (result != null) {
            Viewport viewport = getRenderViewport();
            canvas.drawBitmap(result, null, new RectF(viewport.x, viewport.y, viewport.x + viewport.width, viewport.y + viewport.height), paint);
        }
    }

    private void notifySurfaceCreated() {
        OnSurfaceCreatedCallback callback = surfaceCreatedCallback;
        queueEvent(callback::surfaceCreated);
    }
}
