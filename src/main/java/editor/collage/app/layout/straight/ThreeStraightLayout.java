/*
 * Builds a three-piece straight layout. Themes 0 and 1 cut the frame into three equal strips in
 * one call. Themes 2 to 5 make two halves with a half-way line, then halve one of them, chosen by
 * its area index.
 */
package editor.collage.app.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * Three pieces, themes 0 to 5. Themes 2 to 5 are the straight twins of SixThemeSlantLayout 0 to 3.
 */
public class ThreeStraightLayout extends NumberStraightLayout {
    public ThreeStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                // Horizontal lines produce three rows, each a third of the height.
                cutAreaEqualPart(0, 3, horizontal);
                return;
            case 1:
                cutAreaEqualPart(0, 3, vertical);
                return;
            case 2:
                // the top half is split into two
                addLine(0, horizontal, 0.5f);
                // After the first cut, area 0 is the top half, so this vertical line splits it
                // into two side-by-side pieces. Theme 3 passes area 1 instead and splits the
                // bottom half.
                addLine(0, vertical, 0.5f);
                return;
            case 3:
                // the bottom half is split into two
                addLine(0, horizontal, 0.5f);
                addLine(1, vertical, 0.5f);
                return;
            case 4:
                // the left half is split into two
                addLine(0, vertical, 0.5f);
                // Here area 0 is the left half, and a horizontal line stacks two pieces in it.
                // Theme 5 passes area 1 to do the same on the right.
                addLine(0, horizontal, 0.5f);
                return;
            case 5:
                // the right half is split into two
                addLine(0, vertical, 0.5f);
                addLine(1, horizontal, 0.5f);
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
