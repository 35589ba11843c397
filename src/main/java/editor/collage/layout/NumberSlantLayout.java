/*
 * Base for slant collage layouts that offer a fixed number of themes. It keeps the theme index for
 * a subclass's layout() to switch on and asks each subclass for its theme count.
 */
package editor.collage.layout;

import android.util.Log;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

public abstract class NumberSlantLayout extends SlantPuzzleLayout {
    public int theme;

    public NumberSlantLayout(int theme) {
        // An out-of-range theme is only reported, not rejected
        if (theme >= getThemeCount()) {
            Log.e("NumberSlantLayout", new StringBuilder("NumberSlantLayout: the most theme count is ").append(getThemeCount()).append(" ,you should let theme from 0 to ").append(getThemeCount() - 1).append(" .").toString());
        }
        // The theme is stored even when it is out of range, and a negative value is never checked.
        this.theme = theme;
    }

    /**
     * Called from this constructor before subclass fields are set, so an override should return a
     * constant.
     */
    public abstract int getThemeCount();
}
