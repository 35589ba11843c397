// Replacement for the PhotoEditor fork's second editor (not served; the app names it by its shrunk
// name g.a.a.a): the cut-out screen's editor over a BgCuttingPhotoView, built on the fork's
// PhotoEditor. d_2 = Builder, f(Bitmap) = addImage (a movable image over the background),
// g(...) = saveAsFile, e_2 = OnSaveListener (a = onSuccess, b = onFailure).
package g.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;

public class a {

    public static class d_2 {
        public final Context context;
        public final BgCuttingPhotoView parentView;

        public d_2(Context context, BgCuttingPhotoView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }

    public interface e_2 {
        void a(String imagePath);

        void b(Exception exception);
    }

    private final BgCuttingPhotoView parentView;
    private final PhotoEditor photoEditor;

    public a(d_2 builder, Object unused) {
        this.parentView = builder.parentView;
        this.photoEditor = new PhotoEditor.Builder(builder.context, builder.parentView).build();
    }

    // The cut-out at its own size (at most the canvas), centred, without the sticker frame.
    public void f(Bitmap bitmap) {
        ImageView imageView = new ImageView(parentView.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(new k_2(null, parentView, parentView.getSource(), true, null));
        photoEditor.f(imageView, a0.IMAGE);
    }

    public void g(String imagePath, SaveSettings saveSettings, final e_2 onSaveListener) {
        photoEditor.saveAsFile(imagePath, saveSettings, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String path) {
                onSaveListener.a(path);
            }

            @Override
            public void onFailure(Exception exception) {
                onSaveListener.b(exception);
            }
        });
    }
}
