/*
 * Builds one of four slant collage layouts. It picks a fixed set of splits from the theme stored
 * at construction. Any theme outside 0 to 3 reaches default and adds nothing.
 */
package editor.collage.layout;

import com.xiaopo.flying.puzzle.Line;

public class FourThemeSlantLayout extends NumberSlantLayout {
    public FourThemeSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                addLine(0, horizontal, 0.56f, 0.44f);
                return;
            case 1:
                addLine(0, vertical, 0.56f, 0.44f);
                return;
            case 2:
                addCross(0, 0.56f, 0.44f, 0.56f, 0.44f);
                return;
            case 3:
                cutArea(0, 1, 2);
                return;
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        // This is the bound the base constructor checks. It must match the cases 0 to 3 handled in
        // layout().
        return 4;
    }
}
