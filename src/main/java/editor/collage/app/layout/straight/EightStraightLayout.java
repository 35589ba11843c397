/*
 * Builds an eight-piece straight layout by cutting the whole frame, area 0, into an equal grid in
 * one call. getThemeCount gives the base constructor the number of valid themes.
 */
package editor.collage.app.layout.straight;

/**
 * Eight pieces, themes 0 and 1: two rows of four, or four rows of two.
 */
public class EightStraightLayout extends NumberStraightLayout {
    public EightStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                // One horizontal and three vertical lines give (1+1) rows × (3+1) columns = 8
                // equal pieces. Theme 1 swaps the two counts.
                cutAreaEqualPart(0, 1, 3);
                return;
            case 1:
                cutAreaEqualPart(0, 3, 1);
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
