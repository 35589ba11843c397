/*
 * Handles a tap on a color swatch. It records its bound position as the adapter's selection,
 * passes the color and position to the adapter's callback, then calls notifyDataSetChanged so
 * every visible swatch redraws its border.
 */
package editor.collage.adapter;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final int position;
    public final ColorAdapter adapter;
    public final String color;
    public ColorClickListener(ColorAdapter adapter, int position, String color) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedIndex = this.position;
        this.adapter.onItemClick.invoke(this.color, this.position);
        this.adapter.notifyDataSetChanged();
    }
}
