// Stand-in for the photo picker library's photo (com.xiaopo.flying.poiphoto Photo; the library is not
// served), under the shrunk name the gallery uses: e = the file path, with its MediaStore dates.
package e.h.a.a.e;

public class b_2 {
    public String e;
    public long dateAdded;
    public long dateModified;

    public b_2(String path, long dateAdded, long dateModified) {
        this.e = path;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
    }
}
