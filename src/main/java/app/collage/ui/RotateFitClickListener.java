/*
 * Rotates the currently handled collage piece by 90 degrees about its area's centre, then refits
 * it so the image still covers that area. The fit first scales the piece up to the minimum scale
 * from getMinMatrixScale. Then, in a frame rotated back by the piece's angle, it moves the piece
 * by any gap left between the image bounds and the area bounds. The popup is closed first, and
 * handling is cleared at the end whether or not a piece was handled.
 */
package app.collage.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.MatrixUtils;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class RotateFitClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public RotateFitClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PopupWindow popupWindow = activity.singleImagePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        PuzzleView puzzleView = (PuzzleView) activity.findCachedViewById(R.id.puzzle);
        // With no handled piece nothing is rotated, but clearHandling below still runs.
        PuzzlePiece piece = puzzleView.handlingPiece;
        if (piece != null) {
            // postRotate adds to the existing matrix, so each click turns the image another 90
            // degrees.
            piece.matrix.postRotate(90.0f, piece.area.centerX(), piece.area.centerY());
            float minScale = MatrixUtils.getMinMatrixScale(piece);
            // If the scale falls below the value from getMinMatrixScale, it is scaled up by their ratio
            // around the mapped centre. For example, scale 0.8 with a minimum of 1.2 gives a factor of 1.5.
            if (piece.getMatrixScale() < minScale) {
                PointF center = new PointF();
                center.set(piece.getMappedCenterPoint());
                piece.postScale(minScale / piece.getMatrixScale(), minScale / piece.getMatrixScale(), center);
            }
            float rotation = piece.getMatrixAngle();
            Matrix matrix = MatrixUtils.TEMP_MATRIX;
            matrix.reset();
            // Rotating by the negative angle brings both the image corners and the area corners
            // into an unrotated frame, where their axis-aligned bounds from trapToRect can be
            // compared.
            matrix.setRotate(-rotation);
            float[] piecePoints = new float[8];
            float[] areaPoints = new float[8];
            // mappedDrawablePoints is refreshed from the current matrix first, so the check sees
            // the rotated and rescaled image.
            piece.matrix.mapPoints(piece.mappedDrawablePoints, piece.drawablePoints);
            matrix.mapPoints(piecePoints, piece.mappedDrawablePoints);
            matrix.mapPoints(areaPoints, MatrixUtils.getCornersFromRect(piece.area.getAreaRect()));
            // move the piece back so that it covers its area again
            if (!MatrixUtils.trapToRect(piecePoints).contains(MatrixUtils.trapToRect(areaPoints))) {
                matrix.reset();
                matrix.setRotate(-piece.getMatrixAngle());
                piece.matrix.mapPoints(piece.mappedDrawablePoints, piece.drawablePoints);
                float[] mappedPoints = piece.mappedDrawablePoints;
                float[] pieceCopy = Arrays.copyOf(mappedPoints, mappedPoints.length);
                float[] areaCorners = MatrixUtils.getCornersFromRect(piece.area.getAreaRect());
                matrix.mapPoints(pieceCopy);
                matrix.mapPoints(areaCorners);
                RectF pieceBounds = MatrixUtils.trapToRect(pieceCopy);
                RectF areaBounds = MatrixUtils.trapToRect(areaCorners);
                // A positive left or top gap, or a negative right or bottom gap, means the image
                // stops short of that area edge, and every other gap is set to zero. For example,
                // an image left of 20 against an area left of 0 gives leftGap 20, while a right of
                // 320 against 300 is clamped to 0, so x moves by -20.
                float leftGap = pieceBounds.left - areaBounds.left;
                float topGap = pieceBounds.top - areaBounds.top;
                float rightGap = pieceBounds.right - areaBounds.right;
                float bottomGap = pieceBounds.bottom - areaBounds.bottom;
                float[] offsets = {!(leftGap > 0.0f) ? 0.0f : leftGap, !(topGap > 0.0f) ? 0.0f : topGap,
                        !(rightGap < 0.0f) ? 0.0f : rightGap, !(bottomGap < 0.0f) ? 0.0f : bottomGap};
                matrix.reset();
                // The offsets are rotated back into view coordinates as two points, left/top and
                // right/bottom. Summing each axis then gives the translation.
                matrix.setRotate(piece.getMatrixAngle());
                matrix.mapPoints(offsets);
                // The sums are negated because a positive gap means the image must move toward the
                // smaller coordinate.
                piece.matrix.postTranslate(-(offsets[0] + offsets[2]), -(offsets[1] + offsets[3]));
            }
            // The handled piece records its matrix after any shift, and the view is then redrawn.
            puzzleView.handlingPiece.record();
            puzzleView.invalidate();
        }
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).clearHandling();
    }
}
