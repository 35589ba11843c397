package app.collage.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzleView;

import e.h.a.b.c_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Turns the handled piece by 90 degrees, then rescales and shifts it so it covers its area again.
 */
public final class RotateFitClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public RotateFitClickListener(CollagePhotoEditActivity collagePhotoEditActivity) {
        this.activity = collagePhotoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        CollagePhotoEditActivity collagePhotoEditActivity = this.activity;
        int defaultType = CollagePhotoEditActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(collagePhotoEditActivity, "this$0");
        PopupWindow popupWindow = collagePhotoEditActivity.singleImagePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        PuzzleView puzzleView = (PuzzleView) collagePhotoEditActivity.findCachedViewById(R.id.puzzle);
        e.h.a.b.h_2 piece = puzzleView.o;
        if (piece != null) {
            piece.b.postRotate(90.0f, piece.d.l(), piece.d.e());
            float minScale = c_2.d(piece);
            // If the scale falls below the value from c_2.d, it is scaled up by their ratio around
            // g(). For example, scale 0.8 with a minimum of 1.2 gives a factor of 1.5.
            if (piece.j() < minScale) {
                PointF pointF = new PointF();
                pointF.set(piece.g());
                piece.n(minScale / piece.j(), minScale / piece.j(), pointF);
            }
            float rotation = piece.i();
            Matrix matrix = c_2.b;
            matrix.reset();
            // Both the piece corners and the area corners are unrotated by the piece angle, so
            // covering can be tested with axis-aligned bounds.
            matrix.setRotate(-rotation);
            float[] piecePoints = new float[8];
            float[] areaPoints = new float[8];
            piece.b.mapPoints(piece.g, piece.f);
            matrix.mapPoints(piecePoints, piece.g);
            matrix.mapPoints(areaPoints, c_2.b(piece.d.k()));
            // move the piece back so that it covers its area again
            if (!c_2.e(piecePoints).contains(c_2.e(areaPoints))) {
                matrix.reset();
                matrix.setRotate(-piece.i());
                piece.b.mapPoints(piece.g, piece.f);
                float[] mappedPoints = piece.g;
                float[] pieceCopy = Arrays.copyOf(mappedPoints, mappedPoints.length);
                float[] areaCorners = c_2.b(piece.d.k());
                matrix.mapPoints(pieceCopy);
                matrix.mapPoints(areaCorners);
                RectF pieceBounds = c_2.e(pieceCopy);
                RectF areaBounds = c_2.e(areaCorners);
                // A positive left or top gap, or a negative right or bottom gap, marks an
                // uncovered edge; other gaps become 0. For example, piece left 10 against area
                // left 0 gives a shift of -10.
                float leftGap = pieceBounds.left - areaBounds.left;
                float topGap = pieceBounds.top - areaBounds.top;
                float rightGap = pieceBounds.right - areaBounds.right;
                float bottomGap = pieceBounds.bottom - areaBounds.bottom;
                float[] offsets = {!(leftGap > 0.0f) ? 0.0f : leftGap, !(topGap > 0.0f) ? 0.0f : topGap,
                        !(rightGap < 0.0f) ? 0.0f : rightGap, !(bottomGap < 0.0f) ? 0.0f : bottomGap};
                // The offsets are treated as two points and rotated back to the piece angle. The
                // two x's and the two y's are then summed into a single translation.
                matrix.reset();
                matrix.setRotate(piece.i());
                matrix.mapPoints(offsets);
                piece.b.postTranslate(-(offsets[0] + offsets[2]), -(offsets[1] + offsets[3]));
            }
            // The piece's o() runs on the handled piece after any shift, and the view is then
            // redrawn.
            puzzleView.o.o();
            puzzleView.invalidate();
        }
        ((PuzzleView) collagePhotoEditActivity.findCachedViewById(R.id.puzzle)).c();
    }
}
