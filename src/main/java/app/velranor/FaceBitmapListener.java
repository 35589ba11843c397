/*
 * Glide listener for the face bitmap load: on success it posts a BitmapReadyRunnable with the
 * bitmap to the activity's UI thread; on failure it does nothing.
 */
package app.velranor;

import android.graphics.Bitmap;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

public final class FaceBitmapListener implements com.bumptech.glide.request.RequestListener<Bitmap>{
    public final VelraNorActivity activity;

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException error, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves Glide to carry on with its normal failure handling for the
        // target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        VelraNorActivity velraNorActivity = this.activity;
        velraNorActivity.runOnUiThread(new BitmapReadyRunnable(bitmap, velraNorActivity));
        // false again, so Glide still delivers the bitmap to the target as usual.
        return false;
    }

    public FaceBitmapListener(VelraNorActivity activity) {
        this.activity = activity;
    }
}
