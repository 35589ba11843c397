// Stand-in for the PuzzleView library's PuzzleLayout (library not served). Written from its
// callers: a layout cuts its outer bounds into areas with lines.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.List;

public interface PuzzleLayout {
    /** Starts again from one area covering the bounds. */
    void setOuterBounds(RectF bounds);

    /** Cuts the outer area into this layout's areas. */
    void layout();

    int getAreaCount();

    /** The area at the position, areas ordered by top, then left. */
    Area getArea(int position);

    List<Area> getAreas();

    List<Line> getLines();

    List<Line> getOuterLines();

    /** Moves an inner line by offset px; refused (false) when an area beside it would get too small. */
    boolean moveLine(Line line, float offset);

    void setPadding(float padding);

    float getPadding();

    void setRadian(float radian);

    float getRadian();

    void setColor(int color);

    int getColor();

    float width();

    float height();
}
