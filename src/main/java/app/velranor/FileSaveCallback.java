/*
 * Receives the bitmap queried from the GL image view and passes it to the activity on the UI
 * thread.
 */
package app.velranor;

import android.graphics.Bitmap;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import java.io.File;

import org.wysaid.view.ImageGLSurfaceView;

public final class FileSaveCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
    public final File file;
    public final VelraNorActivity activity;

    public FileSaveCallback(File file, VelraNorActivity velraNorActivity) {
        this.file = file;
        this.activity = velraNorActivity;
    }

    /**
     * runOnUiThread keeps applyBitmap on the UI thread whatever thread delivers the result; a null
     * bitmap is passed on and dropped by ApplyBitmapRunnable.
     */
    public final void onBitmapDataReady(Bitmap bitmap) {
        this.activity.runOnUiThread(new ApplyBitmapRunnable(bitmap, this.activity));
    }
}
