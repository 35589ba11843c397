/*
 * Maps the intensity seek bar to the activity's deformIntensity by dividing progress by 100 and
 * clamping the result to 0.02..0.9. The touch start and stop callbacks only check their argument.
 */
package app.velranor;

import android.widget.SeekBar;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener{
    public final VelraNorActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        VelraNorActivity velraNorActivity = this.activity;
        // Float division, so progress 50 gives 0.5. Progress 1 gives 0.01 and is raised to 0.02;
        // progress 95 gives 0.95 and is lowered to 0.9.
        float intensity = (float)progress / 100;
        // The raw value is stored first and is overwritten only when it falls outside the range.
        velraNorActivity.deformIntensity = intensity;
        // keep the intensity within 0.02..0.9
        if (intensity < 0.02F) {
            velraNorActivity.deformIntensity = 0.02F;
        } else if (intensity > 0.9F) {
            velraNorActivity.deformIntensity = 0.9F;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public IntensitySeekListener(VelraNorActivity activity) {
        this.activity = activity;
    }
}
