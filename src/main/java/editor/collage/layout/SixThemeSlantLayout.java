package editor.collage.layout;

/**
 * Six arrangements, themes 0 to 5.
 */
public class SixThemeSlantLayout extends NumberSlantLayout {
    public SixThemeSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public void g() {
        e.h.a.b.b_2.a direction = e.h.a.b.b_2.a.VERTICAL;
        e.h.a.b.b_2.a direction2 = e.h.a.b.b_2.a.HORIZONTAL;
        // Cases 0 and 4 break rather than return, so they also run the shared call after the
        // switch; all others return.
        switch (this.theme) {
            case 0:
                // Each ratio pair sums to 1.0.
                n(0, direction2, 0.5f, 0.5f
                );
                break;
            case 1:
                n(0, direction2, 0.5f, 0.5f
                );
                n(1, direction, 0.56f, 0.44f
                );
                return;
            case 2:
                n(0, direction, 0.5f, 0.5f
                );
                // Both calls in this case use index 0.
                n(0, direction2, 0.56f, 0.44f
                );
                return;
            case 3:
                n(0, direction, 0.5f, 0.5f
                );
                n(1, direction2, 0.56f, 0.44f
                );
                return;
            case 4:
                n(0, direction2, 0.44f, 0.56f
                );
                break;
            case 5:
                n(0, direction, 0.56f, 0.44f
                );
                n(1, direction2, 0.44f, 0.56f
                );
                return;
            // Out-of-range themes return here and skip the shared call.
            default:
                return;
        }
        // Reached only from cases 0 and 4.
        n(0, direction, 0.56f, 0.44f
        );
    }

    @Override
    public int getThemeCount() {
        return 6;
    }
}
