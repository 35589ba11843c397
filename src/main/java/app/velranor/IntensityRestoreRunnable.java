/*
 * Divides an integer progress by 100 to get an intensity, stores it on the activity and has the
 * native filter restore with that intensity.
 */
package app.velranor;

import android.util.Log;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import kotlin.jvm.internal.Intrinsics;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class IntensityRestoreRunnable implements Runnable {
    public final VelraNorActivity activity;
    public final int progress;

    public IntensityRestoreRunnable(VelraNorActivity velraNorActivity, int progress) {
        this.activity = velraNorActivity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Skipped while no wrapper exists, leaving the stored intensity unchanged.
        if (this.activity.deformWrapper != null) {
            VelraNorActivity velraNorActivity = this.activity;
            // Example: progress 35 gives 0.35. This is the activity's intensity field, separate
            // from the deformIntensity that strokes use.
            velraNorActivity.intensity = ((float) this.progress) / 100.0f;
            String intensityText = String.valueOf(velraNorActivity.intensity);
            Log.e("currentIntensity", intensityText);
            CGEDeformFilterWrapper wrapper = velraNorActivity.deformWrapper;
            Intrinsics.checkNotNull(wrapper);
            wrapper.nativeRestoreWithIntensity(wrapper.nativeAddress, velraNorActivity.intensity);
        }
    }
}
