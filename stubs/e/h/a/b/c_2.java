// Stand-in for the PuzzleView library's MatrixUtils (library not served; the app calls it by its
// shrunk name e.h.a.b.c_2). Written from its callers: b = shared temp matrix, b(RectF) = corners of
// a rect, d(piece) = smallest scale that still covers the area, e(points) = bounds of points.
package e.h.a.b;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.xiaopo.flying.puzzle.Area;

public class c_2 {
    public static final Matrix b = new Matrix();

    /** Corners l,t r,t r,b l,b. */
    public static float[] b(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    /** Bounds of the point pairs, each coordinate rounded to 0.1. */
    public static RectF e(float[] points) {
        RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10f) / 10f;
            float y = Math.round(points[i] * 10f) / 10f;
            rect.left = Math.min(rect.left, x);
            rect.top = Math.min(rect.top, y);
            rect.right = Math.max(rect.right, x);
            rect.bottom = Math.max(rect.bottom, y);
        }
        return rect;
    }

    /** Smallest scale at which the piece, at its current angle, covers its area. */
    public static float d(h_2 piece) {
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-piece.i());
        float[] corners = b(piece.d.k());
        unrotate.mapPoints(corners);
        RectF rect = e(corners);
        return Math.max(rect.width() / piece.width(), rect.height() / piece.height());
    }

    /** Centre-crop: the drawable scaled to cover the area, centred on it. */
    public static Matrix a(Area area, float width, float height) {
        RectF rect = area.k();
        float scale = Math.max(rect.width() / width, rect.height() / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(rect.centerX() - width * scale / 2f, rect.centerY() - height * scale / 2f);
        return matrix;
    }
}
