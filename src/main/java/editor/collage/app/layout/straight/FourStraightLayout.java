/*
 * Builds a four-piece straight layout in which every theme is a single call on the whole frame.
 * Because there is only one cut step, no area renumbering comes into play.
 */
package editor.collage.app.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * Four pieces, themes 0 to 2: four rows, four columns, a 2x2 cross.
 */
public class FourStraightLayout extends NumberStraightLayout {
    public FourStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                // Horizontal lines stack the pieces, so each of the four rows is a quarter of the
                // frame's height.
                cutAreaEqualPart(0, 4, horizontal);
                return;
            case 1:
                cutAreaEqualPart(0, 4, vertical);
                return;
            case 2:
                // One horizontal and one vertical line, both at 0.5, give four equal quarters.
                addCross(0, 0.5f);
                return;
            // Out-of-range themes add nothing.
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        return 3;
    }
}
