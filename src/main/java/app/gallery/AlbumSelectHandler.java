package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;

import e.h.a.a.b_2;
import e.h.a.a.c_2;
import e.h.a.a.e.a;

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
        a album = (a) albumObject;
        ArrayList<String> galleryPaths = this.activity.galleryPaths;
        galleryPaths.clear();
        if ("All".equals(album.b)) {
            galleryPaths.addAll(this.activity.imagePaths);
        } else {
            c_2 photoManager = new c_2(this.activity);
            ArrayList<e.h.a.a.e.b_2> photos = photoManager.getPhoto(album.b);
            Collections.sort(photos, new b_2(photoManager));
            for (e.h.a.a.e.b_2 photo : photos) {
                galleryPaths.add(photo.e);
            }
        }
        this.activity.galleryAdapter.notifyDataSetChanged();
        ((RecyclerView) this.activity.findCachedViewById(R.id.recyclerViewGallery)).scrollToPosition(0);
        return Unit.INSTANCE;
    }

    public AlbumSelectHandler(GalleryListImageActivity activity) {
        super(2);
        this.activity = activity;
    }
}
