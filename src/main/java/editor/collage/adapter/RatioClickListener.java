package editor.collage.adapter;

import android.view.View;

/**
 * Listener bound to one ratio row; only the position is reported, never the RatioItem.
 */
public final class RatioClickListener implements View.OnClickListener {
    public final int position;
    public final RatioAdapter adapter;
    public RatioClickListener(RatioAdapter RatioAdapter, int i) {
        this.adapter = RatioAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        RatioAdapter ratioAdapter = this.adapter;
        // Stored first so the rebind below moves the highlight here.
        ratioAdapter.selectedIndex = this.position;
        ratioAdapter.onItemClick.invoke(Integer.valueOf(this.position));
        ratioAdapter.notifyDataSetChanged();
    }
}
