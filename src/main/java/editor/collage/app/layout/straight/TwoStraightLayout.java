/*
 * Builds a two-piece straight layout: one line at half the frame splits the starting area 0 into
 * two equal pieces. The line is horizontal for theme 0 and vertical for theme 1.
 */
package editor.collage.app.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * Two pieces, themes 0 and 1: halves one above the other, or side by side.
 */
public class TwoStraightLayout extends NumberStraightLayout {
    public TwoStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                // A horizontal line at 0.5 leaves two pieces, each half the frame's height.
                addLine(0, horizontal, 0.5f);
                return;
            case 1:
                addLine(0, vertical, 0.5f);
                return;
            // Out-of-range themes add nothing.
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        return 2;
    }
}
