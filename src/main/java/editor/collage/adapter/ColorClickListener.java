package editor.collage.adapter;

import android.view.View;

/**
 * Listener bound to one color row; it records that row as the selection and reports its color
 * string and position.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final int position;
    public final ColorAdapter adapter;
    public final String color;
    public ColorClickListener(ColorAdapter ColorAdapter, int i,String Color) {
        this.adapter = ColorAdapter;
        this.position = i;
        this.color = Color;
    }

    @Override
    public final void onClick(View view) {
        ColorAdapter colorAdapter = this.adapter;
        // Selection is stored before the callback and the full rebind, so onBindViewHolder redraws
        // the highlight at this position.
        colorAdapter.selectedIndex = this.position;
        colorAdapter.onItemClick.invoke(this.color, Integer.valueOf(this.position));
        colorAdapter.notifyDataSetChanged();
    }
}
