package editor.collage.app.layout.straight;

/**
 * Four pieces, themes 0 to 2: four rows, four columns, a 2x2 cross.
 */
public class FourStraightLayout extends NumberStraightLayout {
    public FourStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void g() {
        e.h.a.b.b_2.a vertical = e.h.a.b.b_2.a.VERTICAL;
        e.h.a.b.b_2.a horizontal = e.h.a.b.b_2.a.HORIZONTAL;
        switch (this.theme) {
            case 0:
                cutAreaEqualPart(0, 4, horizontal);
                return;
            case 1:
                cutAreaEqualPart(0, 4, vertical);
                return;
            case 2:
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
