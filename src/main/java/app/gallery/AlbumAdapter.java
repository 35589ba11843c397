/*
 * Shows photo albums in a RecyclerView, each row with a Glide-loaded cover and the album name, and
 * tracks one selected album. The row at selectedPosition is drawn fully opaque and every other row
 * at half alpha. Each bind attaches an AlbumClickListener that updates selectedPosition, rebinds
 * all rows and then calls the optional listener with the album and its position.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

import com.bumptech.glide.Glide;
import com.xiaopo.flying.poiphoto.datatype.Album;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter {

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {

        public AlbumViewHolder(View v) {
            super(v);
        }
    }


    public final ArrayList<Album> albums;
    /**
     * Defaults to 0, so the first album looks selected before any tap; a value outside the list
     * dims every row.
     */
    public int selectedPosition;
    /**
     * May be null, in which case a tap only moves the selection.
     */
    public Function2<? super Album, ? super Integer, Unit> listener;


    public AlbumAdapter(ArrayList<Album> albums) {
        super();

        // The list is kept by reference, so changes to it appear only after a notify call on this
        // adapter.
        this.albums = albums;

    }


    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public final void onBindViewHolder(AlbumViewHolder holder, final int position) {

        Album album = this.albums.get(position);
        // override(300, 300) makes Glide decode each cover at 300x300 pixels whatever the view's
        // size.
        Glide.with(holder.itemView.getContext()).load(album.coverPath).override(300, 300).into((ImageView)holder.itemView.findViewById(R.id.image_view_main));


        ((TextViewCustomFont)holder.itemView.findViewById(R.id.album_title)).setText(album.name);
        ((TextViewCustomFont)holder.itemView.findViewById(R.id.album_title)).setSelected(true);

        // the selected album is shown fully opaque, the others dimmed
        if (position == this.selectedPosition) {
            RelativeLayout albumView = holder.itemView.findViewById(R.id.album_view);
            albumView.setAlpha(1.0F);
        } else {
            RelativeLayout albumView = holder.itemView.findViewById(R.id.album_view);
            albumView.setAlpha(0.5F);
        }

        // A fresh listener is attached on each bind so a recycled row always carries the position
        // and album it now shows.
        holder.itemView.setOnClickListener(new AlbumClickListener(this, position, album));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = EditorUtils.inflateView(parent, R.layout.item_gallery_album_view, false);
        return new AlbumViewHolder(view);
    }

    /**
     * RecyclerView calls this untyped overload; the cast holds because onCreateViewHolder only
     * creates AlbumViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((AlbumViewHolder)holder, position);
    }

}
