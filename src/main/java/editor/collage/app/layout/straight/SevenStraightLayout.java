/*
 * Builds a seven-piece straight layout: a half-way line makes two halves, and each is cut into
 * equal pieces, four in area 1 and three in area 0.
 */
package editor.collage.app.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * Seven pieces, themes 0 and 1: two halves cut into three and four.
 */
public class SevenStraightLayout extends NumberStraightLayout {
    public SevenStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                addLine(0, horizontal, 0.5f);
                // The second half is cut first. Areas are renumbered top to bottom, then left to
                // right, so splitting area 0 first would move the bottom half off index 1.
                cutAreaEqualPart(1, 4, vertical);
                cutAreaEqualPart(0, 3, vertical);
                return;
            case 1:
                // Area 0 is now the left half and area 1 the right, giving three stacked pieces on
                // the left and four on the right.
                addLine(0, vertical, 0.5f);
                cutAreaEqualPart(1, 4, horizontal);
                cutAreaEqualPart(0, 3, horizontal);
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
