// Replacement for the photo-editor fork's filter preset (shrunk g.a.a.h_2, not served): the effect
// configs (applied in order) and the preset's name.
package g.a.a;

import java.util.List;

public class h_2 {
    public final List<String> a_4;
    public final String b;

    public h_2(List<String> configs, String name) {
        this.a_4 = configs;
        this.b = name;
    }
}
