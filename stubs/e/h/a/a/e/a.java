// Stand-in for the photo picker library's album (com.xiaopo.flying.poiphoto Album; the library is not
// served), under the shrunk name the gallery uses: a = name, b = bucket id, c = cover path.
package e.h.a.a.e;

public class a {
    public String a;
    public String b;
    public String c;
}
