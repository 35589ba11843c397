/*
 * Forwards a tap on a font row to the adapter's onFontSelected callback with the font file name
 * and position. It changes no adapter state, so no row is rebound.
 */
package app.editor.tools;

import android.view.View;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final String font;
    public final int position;

    public FontClickListener(FontAdapter adapter, String font, int position) {
        this.adapter = adapter;
        this.font = font;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FontAdapter fontAdapter = this.adapter;
        String clickedFont = this.font;
        int clickedPosition = this.position;
        kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onFontSelected = fontAdapter.onFontSelected;
        // The null check lets the adapter exist before its owner assigns the callback, and taps
        // until then are ignored.
        if (onFontSelected != null) {
            onFontSelected.invoke(clickedFont, Integer.valueOf(clickedPosition));
        }
    }
}
