/*
 * Calls the deform filter's nativeRestoreWithIntensity with the revert seek bar's progress divided
 * by 100; with no deformWrapper it does nothing.
 */
package app.velranor;

import android.widget.SeekBar;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restores with the revert seek bar's value as the intensity, used when the finger lifts.
 */
public final class RestoreIntensityRunnable implements Runnable{
    public final VelraNorActivity activity;

    @Override
    public final void run() {
        VelraNorActivity velraNorActivity = activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        CGEDeformFilterWrapper wrapper = velraNorActivity.deformWrapper;
        if (wrapper != null) {
            Intrinsics.checkNotNull(wrapper);
            // The seek bar is read on each run, so the progress used is the one shown when the
            // runnable executes, not when it was created.
            float progress = (float)((SeekBar)velraNorActivity.findCachedViewById(R.id.revert_seekBar)).getProgress();
            float divisor = (float)100;
            // Float division, so progress 40 gives 0.4. The value is not clamped here, so progress
            // 0 passes 0.0.
            wrapper.nativeRestoreWithIntensity(wrapper.nativeAddress, progress / divisor);
        }

    }

    public RestoreIntensityRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

}
