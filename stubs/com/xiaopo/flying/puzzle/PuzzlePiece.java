// Stand-in for the PuzzleView library's PuzzlePiece (library not served). Written from its callers:
// a drawable in an area, placed by a matrix that a drag, pinch, rotate or flip changes; record()
// keeps the matrix a drag or pinch starts from.
package com.xiaopo.flying.puzzle;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PuzzlePiece {
    public Drawable drawable;
    public final Matrix matrix = new Matrix();
    /** The matrix as recorded by record(), the start of a drag or zoom. */
    public final Matrix previousMatrix = new Matrix();
    public Area area;
    public float[] drawablePoints = new float[8];
    public float[] mappedDrawablePoints = new float[8];
    public String path = "";
    private int width;
    private int height;

    public PuzzlePiece(Drawable drawable, Area area, Matrix matrix) {
        this.area = area;
        setDrawable(drawable);
        this.matrix.set(matrix != null ? matrix : MatrixUtils.generateCenterCropMatrix(area, width, height));
        record();
    }

    /** Keeps the matrix; the drawable is laid out at its own size. */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // drawables without a size of their own (shapes) take the size of the area
        width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, Math.round(area.width()));
        height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, Math.round(area.height()));
        drawablePoints = new float[]{0, 0, width, 0, width, height, 0, height};
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** Binds the piece to an area and centre-crops it there. */
    public void setArea(Area area) {
        this.area = area;
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setDrawable(drawable);
        }
        matrix.set(MatrixUtils.generateCenterCropMatrix(area, width, height));
        record();
    }

    public PointF getAreaCenterPoint() {
        return area.getCenterPoint();
    }

    /** Centre of the drawable through the matrix. */
    public PointF getMappedCenterPoint() {
        float[] centre = {width / 2f, height / 2f};
        matrix.mapPoints(centre);
        return new PointF(centre[0], centre[1]);
    }

    private float value(int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    /** Angle of the matrix in degrees. */
    public float getMatrixAngle() {
        return (float) -(Math.atan2(value(Matrix.MSKEW_X), value(Matrix.MSCALE_X)) * (180.0 / Math.PI));
    }

    /** Scale of the matrix. */
    public float getMatrixScale() {
        float sx = value(Matrix.MSCALE_X);
        float ky = value(Matrix.MSKEW_Y);
        return (float) Math.sqrt(sx * sx + ky * ky);
    }

    public void postScale(float sx, float sy, PointF pivot) {
        matrix.postScale(sx, sy, pivot.x, pivot.y);
    }

    /** The current matrix becomes the start of the next drag or zoom. */
    public void record() {
        previousMatrix.set(matrix);
    }

    /** Drag: the recorded matrix moved by (dx, dy). */
    public void translate(float dx, float dy) {
        matrix.set(previousMatrix);
        matrix.postTranslate(dx, dy);
    }

    /** Pinch: the recorded matrix scaled about the pivot. */
    public void zoom(float scale, PointF pivot) {
        matrix.set(previousMatrix);
        matrix.postScale(scale, scale, pivot.x, pivot.y);
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    private RectF[] unrotatedBounds() {
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-getMatrixAngle());
        matrix.mapPoints(mappedDrawablePoints, drawablePoints);
        float[] piece = mappedDrawablePoints.clone();
        float[] areaCorners = MatrixUtils.getCornersFromRect(area.getAreaRect());
        unrotate.mapPoints(piece);
        unrotate.mapPoints(areaCorners);
        return new RectF[]{MatrixUtils.trapToRect(piece), MatrixUtils.trapToRect(areaCorners)};
    }

    /** True when the drawable covers the whole area. */
    public boolean isFilledArea() {
        RectF[] r = unrotatedBounds();
        return r[0].contains(r[1]);
    }

    /** Scales the drawable up to cover the area if it is too small, then shifts it over any gap. */
    public void fillArea() {
        float minScale = MatrixUtils.getMinMatrixScale(this);
        if (getMatrixScale() < minScale) {
            postScale(minScale / getMatrixScale(), minScale / getMatrixScale(), getMappedCenterPoint());
        }
        RectF[] r = unrotatedBounds();
        if (!r[0].contains(r[1])) {
            float[] offsets = {Math.max(0f, r[0].left - r[1].left), Math.max(0f, r[0].top - r[1].top),
                    Math.min(0f, r[0].right - r[1].right), Math.min(0f, r[0].bottom - r[1].bottom)};
            Matrix rotate = new Matrix();
            rotate.setRotate(getMatrixAngle());
            rotate.mapPoints(offsets);
            matrix.postTranslate(-(offsets[0] + offsets[2]), -(offsets[1] + offsets[3]));
        }
        record();
    }

    public void draw(Canvas canvas, int alpha) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.clipPath(area.getAreaPath());
        canvas.concat(matrix);
        drawable.setBounds(0, 0, width, height);
        int oldAlpha = drawable.getAlpha();
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        drawable.setAlpha(oldAlpha);
        canvas.restore();
    }
}
