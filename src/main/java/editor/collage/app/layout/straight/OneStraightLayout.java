package editor.collage.app.layout.straight;

/**
 * One piece: the whole frame, whatever the theme.
 */
public class OneStraightLayout extends NumberStraightLayout {
    public OneStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void g() {
        e.h.a.b.b_2.a vertical = e.h.a.b.b_2.a.VERTICAL;
        e.h.a.b.b_2.a horizontal = e.h.a.b.b_2.a.HORIZONTAL;
        switch (this.theme) {
            case 0:
                return;
            // Out-of-range themes add nothing.
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        return 1;
    }
}
