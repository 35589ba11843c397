/*
 * Hands a bitmap to the activity's applyBitmap when run on the UI thread, where FileSaveCallback
 * posts it.
 */
package app.velranor;

import android.graphics.Bitmap;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

public final class ApplyBitmapRunnable implements Runnable {
    public final Bitmap bitmap;
    public final VelraNorActivity activity;

    public ApplyBitmapRunnable(Bitmap bitmap, VelraNorActivity velraNorActivity) {
        this.bitmap = bitmap;
        this.activity = velraNorActivity;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        // A null bitmap from the query is dropped, so applyBitmap never sees null.
        if (bitmap != null) {
            this.activity.applyBitmap(bitmap);
        }
    }
}
