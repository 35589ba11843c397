// Stand-in for the PuzzleView library's PuzzleLayout (library not served; the app's Java code and
// EditorUtils called it e.h.a.b.d_2 and now use this one name). Written from its callers: a layout
// cuts its outer bounds into areas with lines.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.List;

import e.h.a.b.b_2;

public interface PuzzleLayout {
    /** Starts again from one area covering the bounds. */
    void setOuterBounds(RectF bounds);

    /** layout(): cuts the outer area into this layout's areas. */
    void g();

    /** getAreaCount */
    int k();

    /** The area at the position, areas ordered by top, then left. */
    Area getArea(int position);

    List<Area> getAreas();

    List<b_2> getLines();

    List<b_2> getOuterLines();

    /** Moves an inner line by offset px; refused (false) when an area beside it would get too small. */
    boolean moveLine(b_2 line, float offset);

    void setPadding(float padding);

    float getPadding();

    void setRadian(float radian);

    float getRadian();

    void setColor(int color);

    int getColor();

    float width();

    float height();
}
