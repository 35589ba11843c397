/*
 * Shared base for the fixed straight layouts. Each subclass reads the public theme field in its
 * own layout() to pick a switch case, and reports its number of cases through getThemeCount.
 */
package editor.collage.app.layout.straight;

import android.util.Log;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/**
 * Base for straight layouts that pick one of several fixed arrangements by theme, like
 * NumberSlantLayout for the slant ones.
 */
public abstract class NumberStraightLayout extends StraightPuzzleLayout {
    public int theme;

    /**
     * getThemeCount runs here, before subclass fields exist, so overrides return a constant.
     */
    public NumberStraightLayout(int theme) {
        // An out-of-range theme is only reported, not rejected
        if (theme >= getThemeCount()) {
            // For example, theme 2 on a two-theme layout logs "…from 0 to 1 ." and is stored
            // anyway. A negative theme passes this check without any log.
            Log.e("NumberStraightLayout", "NumberStraightLayout: the most theme count is " + getThemeCount() + " ,you should let theme from 0 to " + (getThemeCount() - 1) + " .");
        }
        this.theme = theme;
    }

    /**
     * Returns the exclusive upper bound for theme, which is the number of non-default cases in the
     * subclass's switch.
     */
    public abstract int getThemeCount();
}
