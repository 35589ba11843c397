// Stand-in for the photo picker library's photo order (com.xiaopo.flying.poiphoto, PhotoManager's
// comparator; the library is not served), under the shrunk name the gallery uses: newest
// DATE_MODIFIED first.
package e.h.a.a;

import java.util.Comparator;

public class b_2 implements Comparator<e.h.a.a.e.b_2> {

    public b_2(c_2 photoManager) {
    }

    @Override
    public int compare(e.h.a.a.e.b_2 first, e.h.a.a.e.b_2 second) {
        return Long.compare(second.dateModified, first.dateModified);
    }
}
