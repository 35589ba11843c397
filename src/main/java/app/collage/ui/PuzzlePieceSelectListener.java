/*
 * Reacts to a piece being selected in the collage puzzle view by opening, toggling or closing the
 * activity's image popups. It decides whether the piece holds a photo from the drawable's string
 * form. It uses the activity's selectedIndex to tell a repeated tap on the same piece from a tap
 * on a new one. selectedIndex is updated on every path through the method, so the next call
 * compares against this selection.
 */
package app.collage.ui;

import android.graphics.PointF;
import android.util.Log;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PuzzlePieceSelectListener implements PuzzleView.OnPieceSelectedListener {
    public final CollagePhotoEditActivity activity;

    public PuzzlePieceSelectListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    public final void onPieceSelected(PuzzlePiece piece, int index) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Log.e("DRAW: ", piece.drawable.toString());
        // A drawable whose toString contains LayerDrawable counts as empty. Any other drawable,
        // for example a BitmapDrawable added from a loaded photo, counts as a photo.
        String drawableName = piece.drawable.toString();
        // pieces still showing the placeholder background are layer drawables
        boolean hasPhoto = !StringsKt.contains(drawableName, "LayerDrawable", false);
        // Popups are toggled only in the TAP state. In any other state they close and the puzzle
        // view's clearHandling() is called.
        if (((PuzzleView) this.activity.findCachedViewById(R.id.puzzle)).currentMode == PuzzleView.ActionMode.TAP) {
            // When the same piece is tapped again, an open popup is closed and nothing else
            // happens, so a second tap acts as a toggle. With no popup open, one is shown.
            if (index == this.activity.selectedIndex) {
                PopupWindow allImagesPopup = this.activity.allImagesPopup;
                if (allImagesPopup != null && allImagesPopup.isShowing()) {
                    this.activity.dismissPopups();
                    this.activity.selectedIndex = index;
                    return;
                }
                PopupWindow singleImagePopup = this.activity.singleImagePopup;
                if (singleImagePopup != null && singleImagePopup.isShowing()) {
                    this.activity.dismissPopups();
                    this.activity.selectedIndex = index;
                    return;
                }
                PuzzleView puzzleView = (PuzzleView) this.activity.findCachedViewById(R.id.puzzle);
                Intrinsics.checkNotNullExpressionValue(puzzleView, "puzzle");
                PointF center = piece.getAreaCenterPoint();
                Intrinsics.checkNotNullExpressionValue(center, "piece.areaCenterPoint");
                // The popup is anchored at the centre of the piece's area, not at the touch point.
                this.activity.showPopupAt(puzzleView, center, hasPhoto);
            } else {
                // When a different piece is tapped, any popup for the old selection is closed
                // first, so only one popup is shown.
                this.activity.dismissPopups();
                PuzzleView puzzleView = (PuzzleView) this.activity.findCachedViewById(R.id.puzzle);
                Intrinsics.checkNotNullExpressionValue(puzzleView, "puzzle");
                PointF center = piece.getAreaCenterPoint();
                Intrinsics.checkNotNullExpressionValue(center, "piece.areaCenterPoint");
                this.activity.showPopupAt(puzzleView, center, hasPhoto);
            }
        } else {
            this.activity.dismissPopups();
            ((PuzzleView) this.activity.findCachedViewById(R.id.puzzle)).clearHandling();
        }
        this.activity.selectedIndex = index;
    }
}
