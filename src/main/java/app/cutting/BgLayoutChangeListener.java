package app.cutting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoEditor;
import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Layout listener that loads the picked bitmap into the cutting view and the saved cut image into
 * photoEditor on a usable layout pass.
 */
public final class BgLayoutChangeListener implements View.OnLayoutChangeListener {
    public final BackgroundCuttingActivity activity;
    public final Bitmap bitmap;

    public BgLayoutChangeListener(BackgroundCuttingActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.e("BackgroundCuttingActivi", Intrinsics.stringPlus("onResourceReady: ", Integer.valueOf(oldLeft)));
        // isCutImageLoaded acts as a done flag. Once it is set, the next layout change removes this
        // listener.
        if (activity.isCutImageLoaded) {
            ((LinearLayout) activity.findCachedViewById(R.id.bg_view)).removeOnLayoutChangeListener(this);
            return;
        }
        Bitmap bitmap = this.bitmap;
        int width = bitmap.getWidth();
        int height = this.bitmap.getHeight();
        // Downscale images larger than 2048 px by the ratio, so the longer side becomes 2048
        float max = Math.max(((float) width) / 2048.0f, ((float) height) / 2048.0f);
        // Example: 3000 x 5000 gives max 2.44, so the result is 1228 x 2048. A null scaling result
        // skips loading and leaves isCutImageLoaded false, so a later layout pass tries again.
        if (max > 1.0f) {
            bitmap = activity.decodeScaledBitmap(this.bitmap, (int) (width / max),
                    (int) (height / max), 1, 100);
        }
        if (bitmap != null) {
            // bg_view's size is read during a layout change, after it has been measured.
            Bitmap fittedBitmap = BackgroundCuttingActivity.scaleBitmapToFit(activity, bitmap,
                    ((LinearLayout) activity.findCachedViewById(R.id.bg_view)).getWidth(),
                    ((LinearLayout) activity.findCachedViewById(R.id.bg_view)).getHeight());
            ((BgCuttingPhotoView) activity.findCachedViewById(R.id.bg_photo_cutting_view)).getSource()
                    .setImageBitmap(fittedBitmap.copy(fittedBitmap.getConfig(), true));
            // The cut result is read from "cutting_bm" in the cache directory.
            File file = new File(activity.getBaseContext().getCacheDir(), "cutting_bm");
            try (FileInputStream fis = new FileInputStream(file)) {
                Bitmap cutBitmap = BitmapFactory.decodeStream(fis);
                Intrinsics.checkNotNullExpressionValue(cutBitmap, "decodeStream(fis)");
                BgCuttingPhotoEditor photoEditor = activity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addImage(cutBitmap);
                }
            } catch (IOException e) {
                // A missing file only shows a toast. isCutImageLoaded is still set below, so loading
                // is not retried.
                e.printStackTrace();
                Toast.makeText(activity, "Fail to load cut image", Toast.LENGTH_SHORT).show();
            }
            activity.isCutImageLoaded = true;
        }
    }
}
