/*
 * Shows photo paths in a RecyclerView as 300x300 Glide thumbnails, with a check mark on each path
 * found in selectedPhotos. The adapter never changes the selection itself: each row's
 * PhotoClickListener only forwards the tapped path to the listener. Check marks change only when
 * other code replaces selectedPhotos and calls a notify method.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter {

    public final ArrayList<String> photos;
    /**
     * Starts empty; the contains check on bind scans it, so each bind costs time linear in the
     * number of selected paths.
     */
    public ArrayList<String> selectedPhotos;
    public Function1<? super String, Unit> listener;


   public final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public PhotoViewHolder(View v) {
            super(v);
        }
    }

    public PhotoAdapter(ArrayList<String> photos) {
        super();
        this.photos = photos;
        // The initial empty list means no check marks show until a selection is assigned.
        selectedPhotos = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    public final void onBindViewHolder(PhotoViewHolder holder, final int position) {
        String photoUri = this.photos.get(position);
        RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = Glide.with(holder.itemView.getContext()).asDrawable();
        // set the photo path as the request's model
        requestBuilder = requestBuilder.load(photoUri);
        requestBuilder.override(300, 300).into((ImageView)holder.itemView.findViewById(R.id.image_view_main));

        // Matching is by string equality, so the same file reached by a differently written path
        // is not checked.
        if (this.selectedPhotos.contains(photoUri)) {
            View checkView = holder.itemView.findViewById(R.id.check_view);
            EditorUtils.showView(checkView);
        } else {
            View checkView = holder.itemView.findViewById(R.id.check_view);
            EditorUtils.makeInvisible(checkView);
        }

        // A fresh listener holding this row's path replaces the one from the row's previous use.
        holder.itemView.setOnClickListener(new PhotoClickListener(this, photoUri));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = EditorUtils.inflateView(parent, R.layout.item_gallery_image_view, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped overload; the cast holds because onCreateViewHolder only
        // creates PhotoViewHolder.
        onBindViewHolder((PhotoViewHolder)holder, position);
    }

}
