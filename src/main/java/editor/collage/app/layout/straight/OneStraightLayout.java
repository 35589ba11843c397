/*
 * Single-piece straight layout: layout() adds no lines, so the frame's starting area stays the
 * only piece. A theme count of 1 makes any theme above 0 log an error in the base constructor.
 */
package editor.collage.app.layout.straight;

/**
 * One piece: the whole frame, whatever the theme.
 */
public class OneStraightLayout extends NumberStraightLayout {
    public OneStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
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
