/*
 * Receives the result of a Glide bitmap load for the background-cutting screen and, on success,
 * posts a WaitForLayoutTask carrying the bitmap to the UI thread through runOnUiThread; load
 * failures are ignored here.
 */
package app.cutting;

import android.graphics.Bitmap;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;

public final class BgGlideRequestListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    public final BackgroundCuttingActivity activity;

    public BgGlideRequestListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource,
                     boolean isFirstResource) {
        activity.runOnUiThread(new WaitForLayoutTask(resource, activity));
        // Returning false lets Glide go on to deliver the bitmap to the request's target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide and the target; nothing is shown to the
        // user from here.
        return false;
    }
}
