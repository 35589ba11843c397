/*
 * Builds a nine-piece straight layout: each theme first cuts the whole frame, then cuts the
 * resulting areas further. After every cut the areas are renumbered top to bottom, then left to
 * right. For that reason the later calls address the highest-numbered area first, which keeps the
 * lower indices pointing at the same pieces.
 */
package editor.collage.app.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * Nine pieces, themes 0 to 5. Theme 5: three columns; the outer ones cut at a quarter and three quarters of the height, the middle one in three rows.
 */
public class NineStraightLayout extends NumberStraightLayout {
    public NineStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                // Two horizontal and two vertical lines make a 3 × 3 grid of equal pieces.
                cutAreaEqualPart(0, 2, 2);
                return;
            case 1:
                addLine(0, horizontal, 0.5f);
                // The bottom half (area 1) is cut into five before the top half (area 0) is cut
                // into four, giving 5 + 4 = 9.
                cutAreaEqualPart(1, 5, vertical);
                cutAreaEqualPart(0, 4, vertical);
                return;
            case 2:
                addLine(0, vertical, 0.5f);
                cutAreaEqualPart(1, 5, horizontal);
                cutAreaEqualPart(0, 4, horizontal);
                return;
            case 3:
                // rows of three, two and four pieces
                cutAreaEqualPart(0, 3, horizontal);
                // Row 2 is cut first, then row 1, then row 0, so cutting a row never shifts the
                // index of a row still to be cut. Theme 4 applies the same order to columns.
                cutAreaEqualPart(2, 4, vertical);
                cutAreaEqualPart(1, 2, vertical);
                cutAreaEqualPart(0, 3, vertical);
                return;
            case 4:
                // columns of three, two and four pieces
                cutAreaEqualPart(0, 3, vertical);
                cutAreaEqualPart(2, 4, horizontal);
                cutAreaEqualPart(1, 2, horizontal);
                cutAreaEqualPart(0, 3, horizontal);
                return;
            case 5:
                cutAreaEqualPart(0, 3, vertical);
                // areas 0, 1, 2 are the columns; the left one is cut at 1/4, its lower part at 2/3 (= 3/4)
                addLine(0, horizontal, 0.25f);
                addLine(3, horizontal, 2f / 3f);
                // the right column (area 2) the same way; its lower part is then area 4
                addLine(2, horizontal, 0.25f);
                addLine(4, horizontal, 2f / 3f);
                // The middle column is still area 1, because it sits between the left and right
                // top pieces. Cut last into three, it gives 3 + 3 + 3 = 9.
                cutAreaEqualPart(1, 3, horizontal);
                return;
            // Out-of-range themes add nothing.
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        return 6;
    }
}
