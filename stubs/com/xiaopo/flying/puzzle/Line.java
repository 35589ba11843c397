// Stand-in for the PuzzleView library's Line (library not served), with its nested Direction.
// Written from its callers: a dividing line whose two ends sit on the lines it is attached to.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

public class Line {
    /** Direction of a line. */
    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }

    public final Direction direction;
    public final PointF start;
    public final PointF end;
    /** The lines the start and the end lie on (null for the ends of the outer frame). */
    public Line attachStart;
    public Line attachEnd;

    public Line(Direction direction, PointF start, PointF end) {
        this.direction = direction;
        this.start = start;
        this.end = end;
    }

    /** Slides both ends along this line back onto the lines they are attached to. */
    public void update() {
        PointF s = attachStart == null ? null : intersection(start, end, attachStart.start, attachStart.end);
        if (s != null) {
            start.set(s);
        }
        PointF e = attachEnd == null ? null : intersection(start, end, attachEnd.start, attachEnd.end);
        if (e != null) {
            end.set(e);
        }
    }

    /** Moves the line across its direction (y for horizontal, x for vertical) and re-attaches its ends. */
    public void move(float offset) {
        if (direction == Direction.HORIZONTAL) {
            start.y += offset;
            end.y += offset;
        } else {
            start.x += offset;
            end.x += offset;
        }
        update();
    }

    /** True when (x, y) is within `extra` px of the segment. */
    public boolean contains(float x, float y, float extra) {
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float len2 = dx * dx + dy * dy;
        float t = len2 == 0f ? 0f : ((x - start.x) * dx + (y - start.y) * dy) / len2;
        t = Math.max(0f, Math.min(1f, t));
        float px = start.x + t * dx - x;
        float py = start.y + t * dy - y;
        return px * px + py * py <= extra * extra;
    }

    /** Intersection of the infinite lines p1-p2 and q1-q2, or null when they are parallel. */
    public static PointF intersection(PointF p1, PointF p2, PointF q1, PointF q2) {
        float rx = p2.x - p1.x;
        float ry = p2.y - p1.y;
        float sx = q2.x - q1.x;
        float sy = q2.y - q1.y;
        float d = rx * sy - ry * sx;
        if (Math.abs(d) < 1e-6f) {
            return null;
        }
        float t = ((q1.x - p1.x) * sy - (q1.y - p1.y) * sx) / d;
        return new PointF(p1.x + t * rx, p1.y + t * ry);
    }
}
