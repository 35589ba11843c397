// Stand-in for the photo picker library's Photo (com.xiaopo.flying.poiphoto; the library is not
// served): the file path, with its MediaStore dates.
package com.xiaopo.flying.poiphoto.datatype;

public class Photo {
    public String path;
    public long dateAdded;
    public long dateModified;

    public Photo(String path, long dateAdded, long dateModified) {
        this.path = path;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
    }
}
