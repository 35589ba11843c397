// Stand-in for the photo picker library's PhotoManager (com.xiaopo.flying.poiphoto; the library is
// not served): getAlbum() = the albums (one per MediaStore bucket, newest photo as cover),
// getPhoto(bucketId) = a bucket's photos, both from real MediaStore queries.
package com.xiaopo.flying.poiphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.xiaopo.flying.poiphoto.datatype.Album;
import com.xiaopo.flying.poiphoto.datatype.Photo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PhotoManager {
    public ContentResolver contentResolver;

    public PhotoManager(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /** One album per bucket, in the order of their newest photos; the cover is that photo. */
    public ArrayList<Album> getAlbum() {
        Map<String, Album> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                if (bucketId == null || albums.containsKey(bucketId)) {
                    continue;
                }
                Album album = new Album();
                album.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                album.id = bucketId;
                album.coverPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                albums.put(bucketId, album);
            }
            cursor.close();
        }
        return new ArrayList<>(albums.values());
    }

    /** The photos of one bucket. */
    public ArrayList<Photo> getPhoto(String bucketId) {
        ArrayList<Photo> photos = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED};
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId}, MediaStore.MediaColumns.DATE_MODIFIED);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(0), cursor.getLong(1), cursor.getLong(2)));
            }
            cursor.close();
        }
        return photos;
    }
}
