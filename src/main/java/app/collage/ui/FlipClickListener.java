package app.collage.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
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
        e.h.a.b.h_2 piece = puzzleView.o;
        // With no piece selected, the flip is skipped but c() still runs.
        if (piece != null) {
            // mirror the selected piece horizontally
            piece.b.postScale(-1.0F, 1.0F, piece.d.l(), piece.d.e());
            // Scaling x by -1 about the pivot flips the piece in place. A redraw follows so the
            // change shows.
            puzzleView.o.o();
            puzzleView.invalidate();
        }
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).c();
    }
}
