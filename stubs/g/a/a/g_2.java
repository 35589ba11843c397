// Replacement for the photo-editor fork's filter list item (shrunk g.a.a.g_2, not served): the
// thumbnail, the preset, and two flags (c unused by the app; d = unlocked by a rewarded video).
package g.a.a;

import android.graphics.Bitmap;

public class g_2 {
    public final Bitmap a_4;
    public final h_2 b;
    public boolean c;
    public boolean d;

    public g_2(Bitmap thumbnail, h_2 preset, boolean c, boolean rewarded) {
        this.a_4 = thumbnail;
        this.b = preset;
        this.c = c;
        this.d = rewarded;
    }
}
