/*
 * Hands a decoded bitmap to VelraNorActivity. It stores the bitmap on the activity before
 * installing a GLViewCallback on the main GL view, so the bitmap is already set whenever that
 * callback runs.
 */
package app.velranor;

import android.graphics.Bitmap;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Runs on the UI thread once the photo is decoded: keeps it on the activity, then lets the GL view
 * show it when its surface exists (GLViewCallback).
 */
public final class BitmapReadyRunnable implements Runnable {
    public final Bitmap bitmap;
    public final VelraNorActivity activity;

    public BitmapReadyRunnable(Bitmap bitmap, VelraNorActivity velraNorActivity) {
        this.bitmap = bitmap;
        this.activity = velraNorActivity;
    }

    @Override
    public final void run() {
        // Replaces whatever bitmap the activity held before.
        this.activity.bitmap = this.bitmap;
        // Looked up through the activity's view cache.
        ImageGLSurfaceView imageView = (ImageGLSurfaceView) this.activity.findCachedViewById(R.id.mainImageView);
        imageView.setSurfaceCreatedCallback(new GLViewCallback(this.activity));
    }
}
