/*
 * Glide callback for the bitmap the cutting screen edits: on success it posts a
 * CuttingSetupRunnable with the loaded bitmap to the activity's UI thread, and on failure it only
 * hides the loading overlay.
 */
package app.cutting;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

// Starts the cutting setup with the loaded bitmap, or hides the loading view when loading fails.
public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    public final CustomCuttingImageActivity activity;

    public ImageLoadListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // runOnUiThread runs the setup at once when already on the UI thread and otherwise queues
        // it there.
        activity.runOnUiThread(new CuttingSetupRunnable(resource, activity));
        // Returning false lets Glide go on and deliver the result to its target as usual; both
        // callbacks do this.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        final RelativeLayout v_loading_custom_cut = (RelativeLayout) activity.findCachedViewById(R.id.v_loading_custom_cut);
        Intrinsics.checkNotNullExpressionValue(v_loading_custom_cut, "v_loading_custom_cut");
        app.util.EditorUtils.hideView(v_loading_custom_cut);
        return false;
    }
}
