package editor.collage.layout;

/**
 * Two arrangements, themes 0 and 1, differing only in direction.
 */
public class TwoThemeSlantLayout extends NumberSlantLayout {
    public TwoThemeSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public void g() {
        switch (this.theme) {
            case 0:
                // 0.56 and 0.44 sum to 1.0.
                n(0, e.h.a.b.b_2.a.HORIZONTAL, 0.56f, 0.44f
                );
                return;
            case 1:
                n(0, e.h.a.b.b_2.a.VERTICAL, 0.56f, 0.44f
                );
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
