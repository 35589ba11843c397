// Stand-in for the PuzzleView library's area (library not served): one cell of a puzzle layout,
// the four-sided shape bounded by four lines. Its corners are where those lines cross, so the area
// follows a moved line. Padding insets every side, radian rounds the corners of its path.
package com.xiaopo.flying.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class Area {
    public Line left;
    public Line top;
    public Line right;
    public Line bottom;
    public float padding;
    public float radian;

    public Area(Line left, Line top, Line right, Line bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    private static PointF cross(Line a, Line b) {
        PointF p = Line.intersection(a.start, a.end, b.start, b.end);
        return p != null ? p : new PointF(a.start.x, a.start.y);
    }

    /** Corners without padding: left-top, right-top, right-bottom, left-bottom. */
    public PointF[] corners() {
        return new PointF[]{cross(left, top), cross(right, top), cross(right, bottom), cross(left, bottom)};
    }

    /** Corners after padding: every side moved inwards by the padding. */
    public PointF[] paddedCorners() {
        PointF[] c = corners();
        if (padding == 0f) {
            return c;
        }
        PointF[][] sides = new PointF[4][];
        for (int i = 0; i < 4; i++) {
            PointF from = c[i];
            PointF to = c[(i + 1) % 4];
            float dx = to.x - from.x;
            float dy = to.y - from.y;
            float len = (float) Math.hypot(dx, dy);
            // corners run clockwise on screen, so (-dy, dx) points into the area
            float nx = len == 0f ? 0f : -dy / len * padding;
            float ny = len == 0f ? 0f : dx / len * padding;
            sides[i] = new PointF[]{new PointF(from.x + nx, from.y + ny), new PointF(to.x + nx, to.y + ny)};
        }
        PointF[] result = new PointF[4];
        for (int i = 0; i < 4; i++) {
            PointF[] before = sides[(i + 3) % 4];
            PointF[] after = sides[i];
            PointF p = Line.intersection(before[0], before[1], after[0], after[1]);
            result[i] = p != null ? p : after[0];
        }
        return result;
    }

    /** Bounds of the area after padding. */
    public RectF getAreaRect() {
        PointF[] c = paddedCorners();
        RectF rect = new RectF(c[0].x, c[0].y, c[0].x, c[0].y);
        for (PointF p : c) {
            rect.union(p.x, p.y);
        }
        return rect;
    }

    public float centerX() {
        return getAreaRect().centerX();
    }

    public float centerY() {
        return getAreaRect().centerY();
    }

    public PointF getCenterPoint() {
        return new PointF(centerX(), centerY());
    }

    public float width() {
        return getAreaRect().width();
    }

    public float height() {
        return getAreaRect().height();
    }

    /** Top of the unpadded area, the sort key with left(). */
    public float top() {
        PointF[] c = corners();
        return Math.min(c[0].y, c[1].y);
    }

    public float left() {
        PointF[] c = corners();
        return Math.min(c[0].x, c[3].x);
    }

    /** True when (x, y) lies inside the padded four-sided shape. */
    public boolean contains(float x, float y) {
        PointF[] c = paddedCorners();
        for (int i = 0; i < 4; i++) {
            PointF from = c[i];
            PointF to = c[(i + 1) % 4];
            if ((to.x - from.x) * (y - from.y) - (to.y - from.y) * (x - from.x) < 0f) {
                return false;
            }
        }
        return true;
    }

    /** Outline after padding, corners rounded by the radian (limited to half of the shorter side). */
    public Path getAreaPath() {
        PointF[] c = paddedCorners();
        Path path = new Path();
        for (int i = 0; i < 4; i++) {
            PointF prev = c[(i + 3) % 4];
            PointF corner = c[i];
            PointF next = c[(i + 1) % 4];
            float r = Math.min(radian, Math.min(dist(prev, corner), dist(corner, next)) / 2f);
            PointF in = towards(corner, prev, r);
            PointF out = towards(corner, next, r);
            if (i == 0) {
                path.moveTo(in.x, in.y);
            } else {
                path.lineTo(in.x, in.y);
            }
            path.quadTo(corner.x, corner.y, out.x, out.y);
        }
        path.close();
        return path;
    }

    private static float dist(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    private static PointF towards(PointF from, PointF to, float distance) {
        float d = dist(from, to);
        if (d == 0f) {
            return new PointF(from.x, from.y);
        }
        return new PointF(from.x + (to.x - from.x) * distance / d, from.y + (to.y - from.y) * distance / d);
    }
}
