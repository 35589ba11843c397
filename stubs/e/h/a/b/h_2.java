// Stand-in for the PuzzleView library's PuzzlePiece (library not served; the app reads it by its
// shrunk name e.h.a.b.h_2). Written from its callers: a = drawable, b = matrix, d = area,
// f = drawable corners, g = the same through the matrix, p = image path; e() area centre,
// g() drawable centre, i() angle, j() scale, n() scale about a point, o() record the matrix.
package e.h.a.b;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.puzzle.Area;

public class h_2 {
    public Drawable a;
    public final Matrix b = new Matrix();
    /** The matrix as recorded by o(), the start of a drag or zoom. */
    public final Matrix c = new Matrix();
    public Area d;
    public float[] f = new float[8];
    public float[] g = new float[8];
    public String p = "";
    private int width;
    private int height;

    public h_2(Drawable drawable, Area area, Matrix matrix) {
        d = area;
        p(drawable);
        b.set(matrix != null ? matrix : c_2.a(area, width, height));
        o();
    }

    /** setDrawable: keeps the matrix; the drawable is laid out at its own size. */
    public void p(Drawable drawable) {
        a = drawable;
        // drawables without a size of their own (shapes) take the size of the area
        width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, Math.round(d.width()));
        height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, Math.round(d.height()));
        f = new float[]{0, 0, width, 0, width, height, 0, height};
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** Binds the piece to an area and centre-crops it there. */
    public void setArea(Area area) {
        d = area;
        if (a == null || a.getIntrinsicWidth() <= 0 || a.getIntrinsicHeight() <= 0) {
            p(a);
        }
        b.set(c_2.a(area, width, height));
        o();
    }

    /** areaCenterPoint */
    public PointF e() {
        return d.getCenterPoint();
    }

    /** Centre of the drawable through the matrix. */
    public PointF g() {
        float[] centre = {width / 2f, height / 2f};
        b.mapPoints(centre);
        return new PointF(centre[0], centre[1]);
    }

    private float value(int index) {
        float[] values = new float[9];
        b.getValues(values);
        return values[index];
    }

    /** Angle of the matrix in degrees. */
    public float i() {
        return (float) -(Math.atan2(value(Matrix.MSKEW_X), value(Matrix.MSCALE_X)) * (180.0 / Math.PI));
    }

    /** Scale of the matrix. */
    public float j() {
        float sx = value(Matrix.MSCALE_X);
        float ky = value(Matrix.MSKEW_Y);
        return (float) Math.sqrt(sx * sx + ky * ky);
    }

    public void n(float sx, float sy, PointF pivot) {
        b.postScale(sx, sy, pivot.x, pivot.y);
    }

    /** record: the current matrix becomes the start of the next drag or zoom. */
    public void o() {
        c.set(b);
    }

    /** Drag: the recorded matrix moved by (dx, dy). */
    public void translate(float dx, float dy) {
        b.set(c);
        b.postTranslate(dx, dy);
    }

    /** Pinch: the recorded matrix scaled about the pivot. */
    public void zoom(float scale, PointF pivot) {
        b.set(c);
        b.postScale(scale, scale, pivot.x, pivot.y);
    }

    public boolean contains(float x, float y) {
        return d.contains(x, y);
    }

    private RectF[] unrotatedBounds() {
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-i());
        b.mapPoints(g, f);
        float[] piece = g.clone();
        float[] area = c_2.b(d.k());
        unrotate.mapPoints(piece);
        unrotate.mapPoints(area);
        return new RectF[]{c_2.e(piece), c_2.e(area)};
    }

    /** True when the drawable covers the whole area. */
    public boolean isFilledArea() {
        RectF[] r = unrotatedBounds();
        return r[0].contains(r[1]);
    }

    /** Scales the drawable up to cover the area if it is too small, then shifts it over any gap. */
    public void fillArea() {
        float minScale = c_2.d(this);
        if (j() < minScale) {
            n(minScale / j(), minScale / j(), g());
        }
        RectF[] r = unrotatedBounds();
        if (!r[0].contains(r[1])) {
            float[] offsets = {Math.max(0f, r[0].left - r[1].left), Math.max(0f, r[0].top - r[1].top),
                    Math.min(0f, r[0].right - r[1].right), Math.min(0f, r[0].bottom - r[1].bottom)};
            Matrix rotate = new Matrix();
            rotate.setRotate(i());
            rotate.mapPoints(offsets);
            b.postTranslate(-(offsets[0] + offsets[2]), -(offsets[1] + offsets[3]));
        }
        o();
    }

    public void draw(Canvas canvas, int alpha) {
        if (a == null) {
            return;
        }
        canvas.save();
        canvas.clipPath(d.getAreaPath());
        canvas.concat(b);
        a.setBounds(0, 0, width, height);
        int oldAlpha = a.getAlpha();
        a.setAlpha(alpha);
        a.draw(canvas);
        a.setAlpha(oldAlpha);
        canvas.restore();
    }
}
