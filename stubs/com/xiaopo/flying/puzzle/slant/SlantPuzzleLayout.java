// Stand-in for the PuzzleView library's SlantPuzzleLayout (library not served; the app's layouts
// extend it and override layout()). Written from its callers: addLine, addCross and cutArea cut an
// area by lines whose two ends may sit at different ratios. Areas are kept sorted by top, then left,
// and the position arguments index into that order.
package com.xiaopo.flying.puzzle.slant;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.puzzle.Area;
import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SlantPuzzleLayout implements PuzzleLayout {
    /** Smallest side (besides padding) an area keeps when a line is dragged. */
    private static final float MIN_AREA_SIZE = 40f;

    protected final List<Area> areas = new ArrayList<>();
    protected final List<Line> lines = new ArrayList<>();
    protected final List<Line> outerLines = new ArrayList<>();
    protected final RectF bounds = new RectF();
    protected float padding;
    protected float radian;
    protected int color = Color.WHITE;

    protected SlantPuzzleLayout() {
    }

    @Override
    public abstract void layout();

    @Override
    public void setOuterBounds(RectF outer) {
        bounds.set(outer);
        areas.clear();
        lines.clear();
        outerLines.clear();
        PointF lt = new PointF(outer.left, outer.top);
        PointF rt = new PointF(outer.right, outer.top);
        PointF rb = new PointF(outer.right, outer.bottom);
        PointF lb = new PointF(outer.left, outer.bottom);
        Line left = new Line(Line.Direction.VERTICAL, lt, lb);
        Line top = new Line(Line.Direction.HORIZONTAL, new PointF(lt.x, lt.y), rt);
        Line right = new Line(Line.Direction.VERTICAL, new PointF(rt.x, rt.y), rb);
        Line bottom = new Line(Line.Direction.HORIZONTAL, new PointF(lb.x, lb.y), new PointF(rb.x, rb.y));
        top.attachStart = left;
        top.attachEnd = right;
        bottom.attachStart = left;
        bottom.attachEnd = right;
        left.attachStart = top;
        left.attachEnd = bottom;
        right.attachStart = top;
        right.attachEnd = bottom;
        outerLines.add(left);
        outerLines.add(top);
        outerLines.add(right);
        outerLines.add(bottom);
        areas.add(newArea(left, top, right, bottom));
    }

    /** Splits the area at position by a line from startRatio on one side to endRatio on the other. */
    public List<Area> addLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        if (direction == Line.Direction.HORIZONTAL) {
            return cut(position, new float[]{startRatio}, new float[]{endRatio}, new float[0], new float[0]);
        }
        return cut(position, new float[0], new float[0], new float[]{startRatio}, new float[]{endRatio});
    }

    /** One horizontal (s1 → e1) and one vertical (s2 → e2) line give four areas. */
    public void addCross(int position, float horizontalStart, float horizontalEnd, float verticalStart, float verticalEnd) {
        cut(position, new float[]{horizontalStart}, new float[]{horizontalEnd},
                new float[]{verticalStart}, new float[]{verticalEnd});
    }

    /** Cuts the area at position by horizontalLines x verticalLines evenly spaced lines, each tilted by ±0.025. */
    public void cutArea(int position, int horizontalLines, int verticalLines) {
        float[][] h = tilted(horizontalLines);
        float[][] v = tilted(verticalLines);
        cut(position, h[0], h[1], v[0], v[1]);
    }

    private static float[][] tilted(int count) {
        float[][] ratios = new float[2][count];
        for (int i = 0; i < count; i++) {
            float ratio = (i + 1f) / (count + 1f);
            float tilt = i % 2 == 0 ? 0.025f : -0.025f;
            ratios[0][i] = ratio + tilt;
            ratios[1][i] = ratio - tilt;
        }
        return ratios;
    }

    /**
     * Replaces the area at position by a grid: horizontal lines from the left side (at hStart of its
     * height) to the right side (at hEnd), vertical lines from the top side (at vStart of its width)
     * to the bottom side (at vEnd).
     */
    protected List<Area> cut(int position, float[] hStart, float[] hEnd, float[] vStart, float[] vEnd) {
        Area area = areas.get(position);
        PointF[] c = area.corners();
        List<Line> rows = new ArrayList<>();
        List<Line> columns = new ArrayList<>();
        rows.add(area.top);
        for (int i = 0; i < hStart.length; i++) {
            Line line = new Line(Line.Direction.HORIZONTAL, lerp(c[0], c[3], hStart[i]), lerp(c[1], c[2], hEnd[i]));
            line.attachStart = area.left;
            line.attachEnd = area.right;
            rows.add(line);
            lines.add(line);
        }
        rows.add(area.bottom);
        columns.add(area.left);
        for (int i = 0; i < vStart.length; i++) {
            Line line = new Line(Line.Direction.VERTICAL, lerp(c[0], c[1], vStart[i]), lerp(c[3], c[2], vEnd[i]));
            line.attachStart = area.top;
            line.attachEnd = area.bottom;
            columns.add(line);
            lines.add(line);
        }
        columns.add(area.right);
        List<Area> added = new ArrayList<>();
        for (int r = 0; r + 1 < rows.size(); r++) {
            for (int col = 0; col + 1 < columns.size(); col++) {
                added.add(newArea(columns.get(col), rows.get(r), columns.get(col + 1), rows.get(r + 1)));
            }
        }
        areas.remove(position);
        areas.addAll(added);
        sortAreas();
        return added;
    }

    private Area newArea(Line left, Line top, Line right, Line bottom) {
        Area area = new Area(left, top, right, bottom);
        area.padding = padding;
        area.radian = radian;
        return area;
    }

    private static PointF lerp(PointF from, PointF to, float ratio) {
        return new PointF(from.x + (to.x - from.x) * ratio, from.y + (to.y - from.y) * ratio);
    }

    /** Orders the areas by top, then left (half a pixel counts as the same row). */
    public void sortAreas() {
        Collections.sort(areas, (a1, a2) -> {
            float t1 = a1.top();
            float t2 = a2.top();
            if (Math.abs(t1 - t2) > 0.5f) {
                return Float.compare(t1, t2);
            }
            return Float.compare(a1.left(), a2.left());
        });
    }

    @Override
    public boolean moveLine(Line line, float offset) {
        if (!lines.contains(line) || offset == 0f) {
            return false;
        }
        line.move(offset);
        updateAttached(line);
        if (!areasValid()) {
            line.move(-offset);
            updateAttached(line);
            return false;
        }
        return true;
    }

    private void updateAttached(Line moved) {
        for (Line other : lines) {
            if (other.attachStart == moved || other.attachEnd == moved) {
                other.update();
            }
        }
    }

    private boolean areasValid() {
        float min = MIN_AREA_SIZE + 2 * padding;
        for (Area area : areas) {
            PointF[] c = area.corners();
            if (c[3].y - c[0].y < min || c[2].y - c[1].y < min || c[1].x - c[0].x < min || c[2].x - c[3].x < min) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getAreaCount() {
        return areas.size();
    }

    @Override
    public Area getArea(int position) {
        return areas.get(position);
    }

    @Override
    public List<Area> getAreas() {
        return areas;
    }

    @Override
    public List<Line> getLines() {
        return lines;
    }

    @Override
    public List<Line> getOuterLines() {
        return outerLines;
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
        for (Area area : areas) {
            area.padding = padding;
        }
    }

    @Override
    public float getPadding() {
        return padding;
    }

    @Override
    public void setRadian(float radian) {
        this.radian = radian;
        for (Area area : areas) {
            area.radian = radian;
        }
    }

    @Override
    public float getRadian() {
        return radian;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float width() {
        return bounds.width();
    }

    @Override
    public float height() {
        return bounds.height();
    }
}
