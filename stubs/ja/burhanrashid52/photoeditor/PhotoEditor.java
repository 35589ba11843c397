// Replacement for ja.burhanrashid52.photoeditor.PhotoEditor (PhotoEditor library fork, not served;
// the app's Java names it by its shrunk name g.a.a.q): manages the views added over the photo
// (strokes, texts, stickers) with undo/redo lists g_3/h, and saves the picture to a file.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldatia.beautifulpicture.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import g.a.a.a0;
import g.a.a.e_2;
import g.a.a.f_2;
import g.a.a.l_2;

public class PhotoEditor implements f_2 {

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private final ImageView imageView;
        private final e_2 brushDrawingView;
        /** The view a text or sticker is dropped on to delete it. */
        public View d;
        /** Whether texts can be pinch-scaled. */
        public boolean f = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
            this.imageView = photoEditorView.getSource();
            this.brushDrawingView = photoEditorView.getBrushDrawingView();
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    private final LayoutInflater inflater;
    public final PhotoEditorView c;
    public final ImageView d;
    public final View e_4;
    public final e_2 f;
    /** Views added, oldest first; the brush view appears once per stroke. */
    public final List<View> g_3 = new ArrayList<>();
    /** Views undone, ready to be redone. */
    public final List<View> h = new ArrayList<>();
    public l_2 i;
    public final boolean j;

    private PhotoEditor(Builder builder) {
        this.inflater = LayoutInflater.from(builder.context);
        this.c = builder.parentView;
        this.d = builder.imageView;
        this.e_4 = builder.d;
        this.f = builder.brushDrawingView;
        this.j = builder.f;
        this.f.p = this;
    }

    /** Adds a text or sticker root centred on the canvas. */
    public void f(View rootView, a0 viewType) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        c.addView(rootView, params);
        g_3.add(rootView);
        if (i != null) {
            i.e(viewType, g_3.size());
        }
    }

    /** Eraser mode. */
    public void g() {
        f.brushEraser();
    }

    /** Inflates a text or sticker item, tagged with its type; its close icon removes it. */
    public View k(final a0 viewType) {
        final View rootView = inflater.inflate(viewType == a0.TEXT
                ? R.layout.view_photo_editor_text : R.layout.view_photo_editor_image, null);
        if (viewType == a0.TEXT) {
            TextView textView = rootView.findViewById(R.id.tvPhotoEditorText);
            textView.setGravity(android.view.Gravity.CENTER);
        }
        rootView.setTag(viewType);
        View close = rootView.findViewById(R.id.imgPhotoEditorClose);
        close.setOnClickListener(v -> viewUndo(rootView, viewType));
        return rootView;
    }

    public void m(int color) {
        f.setBrushColor(color);
    }

    public void n(boolean brushDrawingMode) {
        f.setBrushDrawingMode(brushDrawingMode);
    }

    /** Brush alpha, 0..255. */
    public void o(int opacity) {
        f.setOpacity(opacity);
    }

    /** Undoes the last added view: a stroke goes back into the brush view, a view is taken off. */
    public boolean p() {
        if (g_3.size() > 0) {
            View removeView = g_3.get(g_3.size() - 1);
            if (removeView instanceof e_2) {
                return ((e_2) removeView).undo();
            }
            g_3.remove(g_3.size() - 1);
            c.removeView(removeView);
            h.add(removeView);
            Object tag = removeView.getTag();
            if (i != null && tag instanceof a0) {
                i.b((a0) tag, g_3.size());
            }
        }
        return g_3.size() != 0;
    }

    /** Takes a text or sticker off the canvas (trash or close icon); it can be redone. */
    public void viewUndo(View removedView, a0 viewType) {
        if (g_3.contains(removedView)) {
            c.removeView(removedView);
            g_3.remove(removedView);
            h.add(removedView);
            if (i != null) {
                i.b(viewType, g_3.size());
            }
        }
    }

    /**
     * Returns the full-resolution bitmap when it can stand for the photo shown (same proportions),
     * or null, in which case the shown canvas is saved instead.
     */
    public Object j(Bitmap fullResolution) {
        Rect shown = c.getImageRect();
        if (fullResolution == null || fullResolution.isRecycled() || shown.isEmpty()) {
            return null;
        }
        float shownRatio = (float) shown.width() / shown.height();
        float fullRatio = (float) fullResolution.getWidth() / fullResolution.getHeight();
        return Math.abs(shownRatio - fullRatio) <= 0.02f * fullRatio ? fullResolution : null;
    }

    /** Saves the canvas as shown (photo, filter, strokes, texts, stickers) as a JPEG. */
    public void saveAsFile(String imagePath, SaveSettings saveSettings, OnSaveListener onSaveListener) {
        Bitmap bitmap;
        try {
            Rect shown = c.getImageRect();
            if (shown.isEmpty()) {
                shown.set(0, 0, c.getWidth(), c.getHeight());
            }
            bitmap = Bitmap.createBitmap(Math.max(1, shown.width()), Math.max(1, shown.height()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (!saveSettings.isTransparencyEnabled()) {
                canvas.drawColor(Color.WHITE);
            }
            canvas.translate(-shown.left, -shown.top);
            c.draw(canvas);
        } catch (RuntimeException | OutOfMemoryError e) {
            onSaveListener.onFailure(new Exception(e));
            return;
        }
        writeFile(bitmap, imagePath, saveSettings, onSaveListener);
    }

    /** Compresses on a background thread and reports on the main thread. */
    public void writeFile(final Bitmap bitmap, final String imagePath, final SaveSettings saveSettings,
                          final OnSaveListener onSaveListener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Exception failure = null;
            try (FileOutputStream out = new FileOutputStream(imagePath, false)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (Exception e) {
                failure = e;
            }
            final Exception result = failure;
            main.post(() -> {
                if (result != null) {
                    onSaveListener.onFailure(result);
                    return;
                }
                if (saveSettings.isClearViewsEnabled()) {
                    clearAllViews();
                }
                onSaveListener.onSuccess(imagePath);
            });
        }, "PhotoEditor-save").start();
    }

    public void clearAllViews() {
        for (View view : g_3) {
            if (!(view instanceof e_2)) {
                c.removeView(view);
            }
        }
        g_3.clear();
        h.clear();
        f.clearAll();
    }

    // BrushViewChangeListener: strokes enter and leave the undo list as the brush view itself

    @Override
    public void d(e_2 brushDrawingView) {
        if (h.size() > 0) {
            h.remove(h.size() - 1);
        }
        g_3.add(brushDrawingView);
        if (i != null) {
            i.e(a0.BRUSH_DRAWING, g_3.size());
        }
    }

    @Override
    public void a(e_2 brushDrawingView) {
        if (g_3.size() > 0) {
            View removeView = g_3.remove(g_3.size() - 1);
            if (!(removeView instanceof e_2)) {
                c.removeView(removeView);
            }
            h.add(removeView);
        }
        if (i != null) {
            i.b(a0.BRUSH_DRAWING, g_3.size());
        }
    }

    @Override
    public void b() {
        if (i != null) {
            i.c(a0.BRUSH_DRAWING);
        }
    }

    @Override
    public void c() {
        if (i != null) {
            i.d(a0.BRUSH_DRAWING);
        }
    }
}
