/*
 * Click handler for one color swatch: it records its position as the adapter's selection, reports
 * the color and position to the optional callback, then rebinds all rows.
 */
package app.editor.tools;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;
    public final String color;

    public ColorClickListener(ColorAdapter adapter, int position, String color) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        ColorAdapter colorAdapter = this.adapter;
        int clickedPosition = this.position;
        String clickedColor = this.color;
        colorAdapter.selectedPosition = clickedPosition;
        kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onColorSelected = colorAdapter.onColorSelected;
        if (onColorSelected != null) {
            onColorSelected.invoke(clickedColor, Integer.valueOf(clickedPosition));
        }
        // A full rebind is needed because both the previously selected row and the new one must
        // redraw their marker.
        colorAdapter.notifyDataSetChanged();
    }
}
