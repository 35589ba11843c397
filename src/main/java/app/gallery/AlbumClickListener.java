/*
 * Handles a tap on one album row. It makes that row the adapter's selection, redraws all rows,
 * then passes the album and position to the adapter's listener if one is set.
 */
package app.gallery;

import android.view.View;

import com.xiaopo.flying.poiphoto.datatype.Album;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AlbumClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final int position;
    public final Album album;


    public AlbumClickListener(AlbumAdapter adapter, int position, Album album) {

        this.adapter = adapter;
        this.position = position;
        this.album = album;
    }

    @Override
    public final void onClick(View view) {

        adapter.selectedPosition = position;
        // A full refresh is used because both the old and new selected rows change alpha.
        adapter.notifyDataSetChanged();
        Function2<? super Album, ? super Integer, Unit> listener = adapter.listener;
        if (listener != null) {
            listener.invoke(album, position);
        }
    }
}
