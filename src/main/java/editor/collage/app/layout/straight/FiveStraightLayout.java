package editor.collage.app.layout.straight;

/**
 * Five pieces, themes 0 and 1: two halves cut into two and three.
 */
public class FiveStraightLayout extends NumberStraightLayout {
    public FiveStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void g() {
        e.h.a.b.b_2.a vertical = e.h.a.b.b_2.a.VERTICAL;
        e.h.a.b.b_2.a horizontal = e.h.a.b.b_2.a.HORIZONTAL;
        switch (this.theme) {
            case 0:
                // after the cut the top half is area 0 and the bottom half area 1
                addLine(0, horizontal, 0.5f);
                cutAreaEqualPart(1, 3, vertical);
                cutAreaEqualPart(0, 2, vertical);
                return;
            case 1:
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
