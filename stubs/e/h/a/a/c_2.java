// Stand-in for the photo picker library's PhotoManager (com.xiaopo.flying.poiphoto; the library is
// not served), under the shrunk name the gallery uses: a = the ContentResolver, a() = the albums
// (one per MediaStore bucket, newest photo as cover), getPhoto(bucketId) = a bucket's photos.
package e.h.a.a;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public ContentResolver a;

    public c_2(Context context) {
        this.a = context.getContentResolver();
    }

    /** One album per bucket, in the order of their newest photos; the cover is that photo. */
    public ArrayList<e.h.a.a.e.a> a() {
        Map<String, e.h.a.a.e.a> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        Cursor cursor = a.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                if (bucketId == null || albums.containsKey(bucketId)) {
                    continue;
                }
                e.h.a.a.e.a album = new e.h.a.a.e.a();
                album.a = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                album.b = bucketId;
                album.c = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                albums.put(bucketId, album);
            }
            cursor.close();
        }
        return new ArrayList<>(albums.values());
    }

    /** The photos of one bucket. */
    public ArrayList<e.h.a.a.e.b_2> getPhoto(String bucketId) {
        ArrayList<e.h.a.a.e.b_2> photos = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED};
        Cursor cursor = a.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId}, MediaStore.MediaColumns.DATE_MODIFIED);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(new e.h.a.a.e.b_2(cursor.getString(0), cursor.getLong(1), cursor.getLong(2)));
            }
            cursor.close();
        }
        return photos;
    }
}
