// Replacement for ja.burhanrashid52.photoeditor.PhotoEditor (PhotoEditor library fork, not served):
// manages the views added over the photo (strokes, texts, stickers) with undo/redo lists
// addedViews/redoViews, and saves the picture to a file.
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

public class PhotoEditor implements BrushViewChangeListener {

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private final ImageView imageView;
        private final BrushDrawingView brushDrawingView;
        /** The view a text or sticker is dropped on to delete it. */
        public View deleteView;
        /** Whether texts can be pinch-scaled. */
        public boolean isTextPinchZoomable = true;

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
    public final PhotoEditorView parentView;
    public final ImageView imageView;
    public final View deleteView;
    public final BrushDrawingView brushDrawingView;
    /** Views added, oldest first; the brush view appears once per stroke. */
    public final List<View> addedViews = new ArrayList<>();
    /** Views undone, ready to be redone. */
    public final List<View> redoViews = new ArrayList<>();
    public OnPhotoEditorListener onPhotoEditorListener;
    public final boolean isTextPinchZoomable;

    private PhotoEditor(Builder builder) {
        this.inflater = LayoutInflater.from(builder.context);
        this.parentView = builder.parentView;
        this.imageView = builder.imageView;
        this.deleteView = builder.deleteView;
        this.brushDrawingView = builder.brushDrawingView;
        this.isTextPinchZoomable = builder.isTextPinchZoomable;
        this.brushDrawingView.brushViewChangeListener = this;
    }

    /** Adds a text or sticker root centred on the canvas. */
    public void addViewToParent(View rootView, ViewType viewType) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(rootView, params);
        addedViews.add(rootView);
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onAddViewListener(viewType, addedViews.size());
        }
    }

    /** Eraser mode. */
    public void brushEraser() {
        brushDrawingView.brushEraser();
    }

    /** Inflates a text or sticker item, tagged with its type; its close icon removes it. */
    public View getLayout(final ViewType viewType) {
        final View rootView = inflater.inflate(viewType == ViewType.TEXT
                ? R.layout.view_photo_editor_text : R.layout.view_photo_editor_image, null);
        if (viewType == ViewType.TEXT) {
            TextView textView = rootView.findViewById(R.id.tvPhotoEditorText);
            textView.setGravity(android.view.Gravity.CENTER);
        }
        rootView.setTag(viewType);
        View close = rootView.findViewById(R.id.imgPhotoEditorClose);
        close.setOnClickListener(v -> viewUndo(rootView, viewType));
        return rootView;
    }

    public void setBrushColor(int color) {
        brushDrawingView.setBrushColor(color);
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brushDrawingView.setBrushDrawingMode(brushDrawingMode);
    }

    /** Brush alpha, 0..255. */
    public void setOpacity(int opacity) {
        brushDrawingView.setOpacity(opacity);
    }

    /** Undoes the last added view: a stroke goes back into the brush view, a view is taken off. */
    public boolean undo() {
        if (addedViews.size() > 0) {
            View removeView = addedViews.get(addedViews.size() - 1);
            if (removeView instanceof BrushDrawingView) {
                return ((BrushDrawingView) removeView).undo();
            }
            addedViews.remove(addedViews.size() - 1);
            parentView.removeView(removeView);
            redoViews.add(removeView);
            Object tag = removeView.getTag();
            if (onPhotoEditorListener != null && tag instanceof ViewType) {
                onPhotoEditorListener.onRemoveViewListener((ViewType) tag, addedViews.size());
            }
        }
        return addedViews.size() != 0;
    }

    /** Takes a text or sticker off the canvas (trash or close icon); it can be redone. */
    public void viewUndo(View removedView, ViewType viewType) {
        if (addedViews.contains(removedView)) {
            parentView.removeView(removedView);
            addedViews.remove(removedView);
            redoViews.add(removedView);
            if (onPhotoEditorListener != null) {
                onPhotoEditorListener.onRemoveViewListener(viewType, addedViews.size());
            }
        }
    }

    /**
     * Returns the full-resolution bitmap when it can stand for the photo shown (same proportions),
     * or null, in which case the shown canvas is saved instead.
     */
    public Object matchFullResolution(Bitmap fullResolution) {
        Rect shown = parentView.getImageRect();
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
            Rect shown = parentView.getImageRect();
            if (shown.isEmpty()) {
                shown.set(0, 0, parentView.getWidth(), parentView.getHeight());
            }
            bitmap = Bitmap.createBitmap(Math.max(1, shown.width()), Math.max(1, shown.height()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (!saveSettings.isTransparencyEnabled()) {
                canvas.drawColor(Color.WHITE);
            }
            canvas.translate(-shown.left, -shown.top);
            parentView.draw(canvas);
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
                // This stub always writes JPEG at quality 100, so the alpha kept by transparency
                // never reaches the file; the public library uses the compress format and quality
                // from SaveSettings, PNG and 100 by default.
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
        for (View view : addedViews) {
            if (!(view instanceof BrushDrawingView)) {
                parentView.removeView(view);
            }
        }
        addedViews.clear();
        redoViews.clear();
        brushDrawingView.clearAll();
    }

    // BrushViewChangeListener: strokes enter and leave the undo list as the brush view itself

    @Override
    public void onViewAdd(BrushDrawingView brushDrawingView) {
        if (redoViews.size() > 0) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(brushDrawingView);
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size());
        }
    }

    @Override
    public void onViewRemoved(BrushDrawingView brushDrawingView) {
        if (addedViews.size() > 0) {
            View removeView = addedViews.remove(addedViews.size() - 1);
            if (!(removeView instanceof BrushDrawingView)) {
                parentView.removeView(removeView);
            }
            redoViews.add(removeView);
        }
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onRemoveViewListener(ViewType.BRUSH_DRAWING, addedViews.size());
        }
    }

    @Override
    public void onStartDrawing() {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }

    @Override
    public void onStopDrawing() {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }
}
