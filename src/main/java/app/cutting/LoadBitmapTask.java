/*
 * Loads a picked bitmap into the background cutting view. It caps the bitmap's size, fits it to
 * the bg_view container, shows a mutable copy in the view's source image and marks the background
 * as an image rather than a color. A null bitmap, or a null result from the downscale, leaves
 * everything unchanged.
 */
package app.cutting;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;

public final class LoadBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final BackgroundCuttingActivity activity;

    public LoadBitmapTask(Bitmap bitmap, BackgroundCuttingActivity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap originBitmap = this.bitmap;
        if (originBitmap != null) {
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            float widthScale = (float)width / 2048.0F;
            float heightScale = (float)height / 2048.0F;
            // The larger ratio decides. 4096x3072 gives 2.0 and 1.5, so scale is 2.0 and the
            // result is 2048x1536; 1000x500 gives ratios under 1 and is left as is.
            float scale = Math.max(widthScale, heightScale);
            // Downscale bitmaps larger than 2048 px on either side
            if (scale > 1.0F) {
                // Both sides are divided by the same scale, so the aspect ratio is kept.
                originBitmap = activity.decodeScaledBitmap(originBitmap, (int)(width / scale), (int)(height / scale), 1, 100);
            }

            if (originBitmap != null) {
                originBitmap = BackgroundCuttingActivity.scaleBitmapToFit(activity, originBitmap, ((LinearLayout)activity.findCachedViewById(R.id.bg_view)).getWidth(), ((LinearLayout)activity.findCachedViewById(R.id.bg_view)).getHeight());
                ((BgCuttingPhotoView)activity.findCachedViewById(R.id.bg_photo_cutting_view)).getSource().setImageBitmap(originBitmap.copy(originBitmap.getConfig(), true));
                ImageView source = ((BgCuttingPhotoView)activity.findCachedViewById(R.id.bg_photo_cutting_view)).getSource();
                EditorUtils.showView(source);
                // Clearing the flag marks the background as an image again, replacing a color
                // chosen in the picker.
                activity.isColorBackground = false;
            }
        }

    }
}
