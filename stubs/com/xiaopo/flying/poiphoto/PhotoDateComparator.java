// Stand-in for the photo picker library's photo order (com.xiaopo.flying.poiphoto, PhotoManager's
// comparator; the library is not served): newest DATE_MODIFIED first.
package com.xiaopo.flying.poiphoto;

import com.xiaopo.flying.poiphoto.datatype.Photo;

import java.util.Comparator;

public class PhotoDateComparator implements Comparator<Photo> {

    public PhotoDateComparator(PhotoManager photoManager) {
    }

    @Override
    public int compare(Photo first, Photo second) {
        return Long.compare(second.dateModified, first.dateModified);
    }
}
