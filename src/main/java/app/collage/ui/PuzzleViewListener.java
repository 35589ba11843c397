package app.collage.ui;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.xiaopo.flying.puzzle.PuzzleView;

/**
 * Keeps a reference to the edit activity and adds no methods here.
 */
public final class PuzzleViewListener implements PuzzleView.OnPieceDeSelectedListener {
    public final CollagePhotoEditActivity activity;

    public PuzzleViewListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }
}
