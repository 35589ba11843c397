/*
 * Kotlin callback for the gallery's album picker: it rebuilds the activity's galleryPaths list in
 * place from the chosen album, tells galleryAdapter that everything changed and jumps the grid to
 * its first item. The list object is never replaced, only cleared and refilled, so anything
 * holding the same list instance sees the new paths. The second argument, the position, is not
 * used.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;

import com.xiaopo.flying.poiphoto.PhotoDateComparator;
import com.xiaopo.flying.poiphoto.PhotoManager;
import com.xiaopo.flying.poiphoto.datatype.Album;
import com.xiaopo.flying.poiphoto.datatype.Photo;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the picked album's photos in the grid, newest first; the "All" album shows every photo.
 */
public final class AlbumSelectHandler extends Lambda implements Function2 {
    public final GalleryListImageActivity activity;

    @Override
    public Object invoke(Object albumObject, Object positionObject) {
        // A first argument that is not an Album throws ClassCastException.
        Album album = (Album) albumObject;
        ArrayList<String> galleryPaths = this.activity.galleryPaths;
        galleryPaths.clear();
        // The "All" id copies imagePaths as they stand, with no PhotoManager query and no sorting.
        if ("All".equals(album.id)) {
            galleryPaths.addAll(this.activity.imagePaths);
        } else {
            PhotoManager photoManager = new PhotoManager(this.activity);
            ArrayList<Photo> photos = photoManager.getPhoto(album.id);
            // The order comes only from PhotoDateComparator built on the same PhotoManager; the
            // paths are then copied in that order.
            Collections.sort(photos, new PhotoDateComparator(photoManager));
            for (Photo photo : photos) {
                galleryPaths.add(photo.path);
            }
        }
        // The adapter is told every item changed, then the grid jumps to position 0, so a shorter
        // album does not open at the old scroll offset.
        this.activity.galleryAdapter.notifyDataSetChanged();
        ((RecyclerView) this.activity.findCachedViewById(R.id.recyclerViewGallery)).scrollToPosition(0);
        return Unit.INSTANCE;
    }

    public AlbumSelectHandler(GalleryListImageActivity activity) {
        // Arity 2 matches Function2.
        super(2);
        this.activity = activity;
    }
}
