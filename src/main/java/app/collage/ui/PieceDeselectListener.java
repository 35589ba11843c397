/*
 * Deselect-listener type for the collage puzzle view, bound to one edit activity when it is
 * constructed.
 */
package app.collage.ui;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.xiaopo.flying.puzzle.PuzzleView;

/**
 * Keeps a reference to the edit activity and adds no methods here.
 */
public final class PieceDeselectListener implements PuzzleView.OnPieceDeSelectedListener {
    /**
     * Stored so a deselect callback could reach the activity, but nothing here reads it.
     */
    public final CollagePhotoEditActivity activity;

    public PieceDeselectListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }
}
