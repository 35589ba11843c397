/*
 * Handles a tap on a frame thumbnail. It stores the position as the adapter's selection, sends the
 * asset path and position to the adapter's callback, then calls notifyDataSetChanged so every
 * thumbnail redraws its tint.
 */
package editor.collage.adapter;

import android.view.View;

public final class FrameClickListener implements View.OnClickListener {
    public final int position;
    public final FrameAdapter adapter;
    public final String framePath;
    public FrameClickListener(FrameAdapter adapter, int position, String framePath) {
        this.adapter = adapter;
        this.position = position;
        this.framePath = framePath;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedIndex = this.position;
        this.adapter.onItemClick.invoke(this.framePath, this.position);
        this.adapter.notifyDataSetChanged();
    }
}
