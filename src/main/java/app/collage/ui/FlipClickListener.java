/*
 * Mirrors the selected collage piece horizontally from the single-image popup. It closes the
 * popup, flips the piece about the centre of its area, records the piece and redraws the view,
 * then clears the selection.
 */
package app.collage.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

public final class FlipClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public FlipClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popup = activity.singleImagePopup;
        if (popup != null) {
            popup.dismiss();
        }
        PuzzleView puzzleView = (PuzzleView) activity.findCachedViewById(R.id.puzzle);
        PuzzlePiece piece = puzzleView.handlingPiece;
        // With no piece selected, the flip is skipped but clearHandling() still runs.
        if (piece != null) {
            // mirror the selected piece horizontally
            piece.matrix.postScale(-1.0F, 1.0F, piece.area.centerX(), piece.area.centerY());
            puzzleView.handlingPiece.record();
            puzzleView.invalidate();
        }
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).clearHandling();
    }
}
