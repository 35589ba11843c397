/*
 * Builds a six-piece straight layout. Themes 0 and 1 are plain grids, and theme 2 splits two
 * halves unevenly. Themes 3 and 4 start from an off-centre cross and then halve the two cells on
 * one side.
 */
package editor.collage.app.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * Six pieces, themes 0 to 4. Themes 3 and 4: two tall cells in one column, four small ones in the other.
 */
public class SixStraightLayout extends NumberStraightLayout {
    public SixStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                // One horizontal and two vertical lines give 2 rows × 3 columns. Theme 1's
                // arguments (2, 1) give 3 rows × 2 columns.
                cutAreaEqualPart(0, 1, 2);
                return;
            case 1:
                cutAreaEqualPart(0, 2, 1);
                return;
            case 2:
                // the bottom half in four columns, the top half in two
                addLine(0, horizontal, 0.5f);
                // Area 1 is cut before area 0 so the bottom half keeps index 1, giving 4 + 2 = 6
                // pieces.
                cutAreaEqualPart(1, 4, vertical);
                cutAreaEqualPart(0, 2, vertical);
                return;
            case 3:
                // areas after the cross: 0 top left, 1 top right, 2 bottom left, 3 bottom right
                addCross(0, 0.5f, 2f / 3f);
                // Halving area 1 adds a piece above the bottom row. That is why the bottom right
                // moves from index 3 to 4 for the next cut.
                addLine(1, horizontal, 0.5f);
                // now 0 top left, 1 and 2 the halves of the top right, 3 bottom left, 4 bottom right
                addLine(4, horizontal, 0.5f);
                return;
            case 4:
                addCross(0, 0.5f, 1f / 3f);
                // Mirror of theme 3: the cross's second ratio is 1/3 instead of 2/3, and the left
                // cells are halved instead of the right ones.
                addLine(0, horizontal, 0.5f);
                // now 0 and 2 the halves of the top left, 1 top right, 3 bottom left, 4 bottom right
                addLine(3, horizontal, 0.5f);
                return;
            // Out-of-range themes add nothing.
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        return 5;
    }
}
