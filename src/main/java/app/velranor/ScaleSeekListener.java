/*
 * Maps the scale seek bar to the activity's deformRadius, using progress directly as the radius
 * and clamping it to 10..400. The touch start and stop callbacks only check their argument.
 */
package app.velranor;

import android.widget.SeekBar;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener{
    public final VelraNorActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        VelraNorActivity velraNorActivity = this.activity;
        // Progress is used unscaled: 5 becomes 10, 250 stays 250, and 450 becomes 400. The raw
        // value is written first and is overwritten only when out of range.
        float radius = (float)progress;
        velraNorActivity.deformRadius = radius;
        // keep the radius within 10..400
        if (radius < 10.0F) {
            velraNorActivity.deformRadius = 10.0F;
        } else if (radius > 400.0F) {
            velraNorActivity.deformRadius = 400.0F;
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

    public ScaleSeekListener(VelraNorActivity activity) {
        this.activity = activity;
    }
}
