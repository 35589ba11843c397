/*
 * Seek bar listener that applies the bar's progress directly as the puzzle view's piece corner
 * radian, so the corners update live while the user drags. The start and end of tracking need no
 * action.
 */
package app.collage.ui;

import android.widget.SeekBar;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzleView;

import kotlin.jvm.internal.Intrinsics;

public final class PieceRadianSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CollagePhotoEditActivity activity;

    public PieceRadianSeekListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is cast to float without scaling, so progress 20 sets a radian of 20. fromUser
        // is ignored, so changes made in code apply too.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ((PuzzleView) this.activity.findCachedViewById(R.id.puzzle)).setPieceRadian((float) progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
