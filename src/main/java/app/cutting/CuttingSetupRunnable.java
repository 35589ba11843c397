/*
 * Prepares the custom cutting screen once a source bitmap is at hand. It shrinks the bitmap so
 * neither side passes 2048 px, fits it to the drawing view and installs it as that view's original
 * bitmap. It then attaches the toolbar and seek bar listeners, each built around the same
 * activity. The loading overlay is hidden at the end on every path, so a null bitmap or a failed
 * scaling leaves the screen visible but with no tools wired.
 */
package app.cutting;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

public final class CuttingSetupRunnable implements Runnable {
    /**
     * May be null; run() then skips straight to hiding the loading overlay.
     */
    public final Bitmap bitmap;
    public final CustomCuttingImageActivity activity;

    public CuttingSetupRunnable(Bitmap bitmap, CustomCuttingImageActivity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    /**
     * The brush size seek bar gets a range of 0 to 70 starting at 35, and the offset bar a range
     * of 0 to 300 starting at 150, its middle. On a first run these values are set before the
     * listeners are attached, so those setProgress calls reach no listener.
     */
    @Override
    public final void run() {
        Bitmap scaledBitmap;
        Bitmap bitmap = this.bitmap;
        CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Downscale images larger than 2048 px by the ratio, so the longer side becomes 2048
            float max = Math.max(((float) width) / 2048.0f, ((float) height) / 2048.0f);
            // Example: 5000 x 3000 gives max 2.44, so the result is 2048 x 1228. A 1500 x 1000
            // image gives max 0.73 and is used unchanged.
            if (max > 1.0f) {
                scaledBitmap = activity.scaleBitmap(bitmap, (int) (width / max),
                        (int) (height / max), 1);
            } else {
                scaledBitmap = bitmap;
            }
            // A null result from scaleBitmap skips the fitting and all listener wiring.
            if (scaledBitmap != null) {
                // Fits against the drawing view's current width and height, which Android reports
                // as 0 before the view's first layout.
                Bitmap fittedBitmap = activity.fitBitmapToView(scaledBitmap,
                        ((DrawingView) activity.findCachedViewById(R.id.drawing_view)).getWidth(),
                        ((DrawingView) activity.findCachedViewById(R.id.drawing_view)).getHeight());
                ((DrawingView) activity.findCachedViewById(R.id.drawing_view)).setOriginalBitmap(fittedBitmap);
                ((TextViewCustomFont) activity.findCachedViewById(R.id.bt_toggle))
                        .setOnClickListener(new ToggleDrawingClickListener(activity));
                RelativeLayout doneCropButton = (RelativeLayout) activity.findCachedViewById(R.id.bt_done_crop);
                Intrinsics.checkNotNullExpressionValue(doneCropButton, "bt_done_crop");
                // Done-crop and save go through EditorUtils.setThrottledClickListener, while the
                // other buttons use plain click listeners.
                EditorUtils.setThrottledClickListener(doneCropButton, new ApplyCropAction(activity));
                ((LinearLayout) activity.findCachedViewById(R.id.bt_eraser)).setOnClickListener(new EraserClickListener(activity));
                ((LinearLayout) activity.findCachedViewById(R.id.bt_selection))
                        .setOnClickListener(new QuickSelectionClickListener(activity));
                ((LinearLayout) activity.findCachedViewById(R.id.bt_restore)).setOnClickListener(new RestoreModeClickListener(activity));
                ((LinearLayout) activity.findCachedViewById(R.id.bt_reset))
                        .setOnClickListener(new ResetClickListener(activity));
                ImageView saveButton = (ImageView) activity.findCachedViewById(R.id.bt_save);
                Intrinsics.checkNotNullExpressionValue(saveButton, "bt_save");
                EditorUtils.setThrottledClickListener(saveButton, new SaveClickAction(activity));
                ((ImageView) activity.findCachedViewById(R.id.bt_redo)).setOnClickListener(new RedoClickListener(activity));
                ((ImageView) activity.findCachedViewById(R.id.bt_undo)).setOnClickListener(new UndoClickListener(activity));
                ((SeekBar) activity.findCachedViewById(R.id.sb_brush_size)).setMax(70);
                ((SeekBar) activity.findCachedViewById(R.id.sb_brush_size)).setProgress(35);
                ((SeekBar) activity.findCachedViewById(R.id.sb_brush_size))
                        .setOnSeekBarChangeListener(new BrushSizeListener(30, 1, activity));
                ((SeekBar) activity.findCachedViewById(R.id.sb_offset)).setMax(300);
                ((SeekBar) activity.findCachedViewById(R.id.sb_offset)).setProgress(150);
                ((SeekBar) activity.findCachedViewById(R.id.sb_offset))
                        .setOnSeekBarChangeListener(new DistanceSeekListener(activity));
            }
        }
        // Reached whether or not setup ran, so the overlay is hidden even when the bitmap was null
        // or scaling failed.
        RelativeLayout loadingView = (RelativeLayout) activity.findCachedViewById(R.id.v_loading_custom_cut);
        Intrinsics.checkNotNullExpressionValue(loadingView, "v_loading_custom_cut");
        EditorUtils.hideView(loadingView);
    }
}
