/*
 * Builds a five-piece straight layout: a half-way line makes two halves, and each half is then cut
 * into equal pieces, three in area 1 and two in area 0. Theme 0 cuts the halves into side-by-side
 * pieces and theme 1 into stacked ones.
 */
package editor.collage.app.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * Five pieces, themes 0 and 1: two halves cut into two and three.
 */
public class FiveStraightLayout extends NumberStraightLayout {
    public FiveStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                // after the cut the top half is area 0 and the bottom half area 1
                addLine(0, horizontal, 0.5f);
                // Area 1 is cut before area 0. Areas stay numbered top to bottom, then left to
                // right, so cutting area 0 first would renumber the bottom half to 2, and this
                // call would then split a top piece instead.
                cutAreaEqualPart(1, 3, vertical);
                cutAreaEqualPart(0, 2, vertical);
                return;
            case 1:
                // Here area 0 is the left half and area 1 the right. The left half gets two
                // stacked pieces and the right half three.
                addLine(0, vertical, 0.5f);
                cutAreaEqualPart(1, 3, horizontal);
                cutAreaEqualPart(0, 2, horizontal);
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
