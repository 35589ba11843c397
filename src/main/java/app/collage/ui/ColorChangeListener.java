/*
 * Applies each colour the picker reports straight to the puzzle view's background. The fromUser
 * and shouldPropagate flags are ignored, so colours set by code repaint the view just as the
 * user's picks do.
 */
package app.collage.ui;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzleView;

import top.defaults.colorpicker.ColorObserver;

public final class ColorChangeListener implements ColorObserver {
    public final CollagePhotoEditActivity activity;

    public ColorChangeListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).setBackgroundColor(color);
    }
}
