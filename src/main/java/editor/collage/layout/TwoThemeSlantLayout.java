/*
 * Builds one of two slant layouts. Theme 0 splits area 0 horizontally and theme 1 splits it
 * vertically, both with 0.56 and 0.44, and any other theme adds no line.
 */
package editor.collage.layout;

import com.xiaopo.flying.puzzle.Line;

public class TwoThemeSlantLayout extends NumberSlantLayout {
    public TwoThemeSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
                return;
            case 1:
                addLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
                return;
            default:
                return;
        }
    }

    @Override
    public int getThemeCount() {
        return 2;
    }
}
