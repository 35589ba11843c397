/*
 * Builds one of six slant collage layouts from the stored theme. Each theme makes a short series
 * of splits, addressed by area index. Any theme outside 0 to 5 adds nothing.
 */
package editor.collage.layout;

import com.xiaopo.flying.puzzle.Line;

public class SixThemeSlantLayout extends NumberSlantLayout {
    public SixThemeSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        switch (this.theme) {
            case 0:
                addLine(0, horizontal, 0.5f, 0.5f);
                // Themes 0 and 4 break instead of returning, so they go on to the vertical split
                // after the switch. All other cases return and skip it.
                break;
            case 1:
                addLine(0, horizontal, 0.5f, 0.5f);
                addLine(1, vertical, 0.56f, 0.44f);
                return;
            case 2:
                addLine(0, vertical, 0.5f, 0.5f);
                addLine(0, horizontal, 0.56f, 0.44f);
                return;
            case 3:
                addLine(0, vertical, 0.5f, 0.5f);
                addLine(1, horizontal, 0.56f, 0.44f);
                return;
            case 4:
                addLine(0, horizontal, 0.44f, 0.56f);
                break;
            case 5:
                addLine(0, vertical, 0.56f, 0.44f);
                addLine(1, horizontal, 0.44f, 0.56f);
                return;
            default:
                return;
        }
        // Only themes 0 and 4 reach this line. For example, theme 0 first splits area 0
        // horizontally with 0.5 and 0.5, then splits area 0 vertically here with 0.56 and 0.44.
        addLine(0, vertical, 0.56f, 0.44f);
    }

    @Override
    public int getThemeCount() {
        return 6;
    }
}
