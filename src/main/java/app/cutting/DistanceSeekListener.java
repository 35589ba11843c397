/*
 * Forwards the seek bar's progress to the drawing view as its distance value on every change,
 * whether the user or code moved it; the start and stop tracking callbacks only check their
 * argument and do nothing else.
 */
package app.cutting;

import android.widget.SeekBar;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomCuttingImageActivity activity;

    public DistanceSeekListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        final DrawingView drawingView = (DrawingView) activity.findCachedViewById(R.id.drawing_view);
        // Progress is passed unchanged, so the distance range is the seek bar's own range, 0 up to
        // its max.
        drawingView.setDistance(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
