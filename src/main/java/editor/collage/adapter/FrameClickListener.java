package editor.collage.adapter;

import android.view.View;

/**
 * Listener bound to one frame row; the path it reports is the full asset URI built in
 * onBindViewHolder.
 */
public final class FrameClickListener implements View.OnClickListener {
    public final int position;
    public final FrameAdapter adapter;
    public final String framePath;
    public FrameClickListener(FrameAdapter FrameAdapter, int i,String FramePath) {
        this.adapter = FrameAdapter;
        this.position = i;
        this.framePath = FramePath;
    }

    @Override
    public final void onClick(View view) {
        FrameAdapter frameAdapter = this.adapter;
        frameAdapter.selectedIndex = this.position;
        // The callback gets the same URI Glide loaded, not the bare list entry.
        frameAdapter.onItemClick.invoke(this.framePath, Integer.valueOf(this.position));
        frameAdapter.notifyDataSetChanged();
    }
}
