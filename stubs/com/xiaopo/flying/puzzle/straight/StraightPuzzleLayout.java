// Stand-in for the PuzzleView library's StraightPuzzleLayout (library not served; the app's
// straight layouts extend it). A straight line is a slant line whose two ends sit at the same
// ratio, so it builds on the slant base SlantPuzzleLayout.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.Area;
import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

import java.util.List;

/**
 * In the library, StraightPuzzleLayout implements PuzzleLayout on its own, with its own area and
 * line types, rather than extending the slant layout; in this stub it extends SlantPuzzleLayout,
 * so it also inherits slant methods such as cutArea.
 */
public abstract class StraightPuzzleLayout extends SlantPuzzleLayout {
    protected StraightPuzzleLayout() {
    }

    /** Splits the area at position by one line at ratio of its height (horizontal) or width (vertical). */
    public List<Area> addLine(int position, Line.Direction direction, float ratio) {
        return addLine(position, direction, ratio, ratio);
    }

    /** One horizontal and one vertical line through the area: four areas. */
    public void addCross(int position, float horizontalRatio, float verticalRatio) {
        addCross(position, horizontalRatio, horizontalRatio, verticalRatio, verticalRatio);
    }

    public void addCross(int position, float ratio) {
        addCross(position, ratio, ratio);
    }

    /** A grid of (horizontalLines + 1) x (verticalLines + 1) equal areas. */
    public void cutAreaEqualPart(int position, int horizontalLines, int verticalLines) {
        float[] h = equal(horizontalLines);
        float[] v = equal(verticalLines);
        cut(position, h, h, v, v);
    }

    /** parts equal rows (horizontal lines) or columns (vertical lines). */
    public void cutAreaEqualPart(int position, int parts, Line.Direction direction) {
        if (direction == Line.Direction.HORIZONTAL) {
            cutAreaEqualPart(position, parts - 1, 0);
        } else {
            cutAreaEqualPart(position, 0, parts - 1);
        }
    }

    private static float[] equal(int count) {
        float[] ratios = new float[count];
        for (int i = 0; i < count; i++) {
            ratios[i] = (i + 1f) / (count + 1f);
        }
        return ratios;
    }
}
