/*
 * Handles a tap on a ratio item. It sets the adapter's selection to its position, passes that
 * position to the callback, then rebinds every item so the tint follows the tap.
 */
package editor.collage.adapter;

import android.view.View;

public final class RatioClickListener implements View.OnClickListener {
    public final int position;
    public final RatioAdapter adapter;
    public RatioClickListener(RatioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedIndex = this.position;
        this.adapter.onItemClick.invoke(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
