// Replacement for the PhotoEditor fork's second editor (not served): the cut-out screen's editor
// over a BgCuttingPhotoView, built on the fork's PhotoEditor. addImage(Bitmap) puts a movable image
// over the background; saveAsFile(...) reports to its OnSaveListener.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class BgCuttingPhotoEditor {

    public static class Builder {
        public final Context context;
        public final BgCuttingPhotoView parentView;

        public Builder(Context context, BgCuttingPhotoView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    private final BgCuttingPhotoView parentView;
    private final PhotoEditor photoEditor;

    public BgCuttingPhotoEditor(Builder builder, Object unused) {
        this.parentView = builder.parentView;
        this.photoEditor = new PhotoEditor.Builder(builder.context, builder.parentView).build();
    }

    // The cut-out at its own size (at most the canvas), centred, without the sticker frame.
    public void addImage(Bitmap bitmap) {
        ImageView imageView = new ImageView(parentView.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(new MultiTouchListener(null, parentView, parentView.getSource(), true, null));
        photoEditor.addViewToParent(imageView, ViewType.IMAGE);
    }

    public void saveAsFile(String imagePath, SaveSettings saveSettings, final OnSaveListener onSaveListener) {
        photoEditor.saveAsFile(imagePath, saveSettings, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String path) {
                onSaveListener.onSuccess(path);
            }

            @Override
            public void onFailure(Exception exception) {
                onSaveListener.onFailure(exception);
            }
        });
    }
}
