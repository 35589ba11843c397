package editor.collage.layout;

/**
 * Four arrangements, themes 0 to 3.
 */
public class FourThemeSlantLayout extends NumberSlantLayout {
    public FourThemeSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public void g() {
        e.h.a.b.b_2.a direction = e.h.a.b.b_2.a.VERTICAL;
        e.h.a.b.b_2.a direction2 = e.h.a.b.b_2.a.HORIZONTAL;
        // Case labels must stay in step with getThemeCount, or a theme is accepted but lays out
        // nothing.
        switch (this.theme) {
            case 0:
                // Each ratio pair here sums to 1.0.
                n(0, direction2, 0.56f, 0.44f
                );
                return;
            case 1:
                n(0, direction, 0.56f, 0.44f
                );
                return;
            case 2:
                m(0, 0.56f, 0.44f, 0.56f, 0.44f);
                return;
            case 3:
                o(0, 1, 2);
                return;
            // Out-of-range themes fall here and add nothing.
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        return 4;
    }
}
